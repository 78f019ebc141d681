/*
 * Implements a single picture or video tile. When it is empty and editable, a tap opens an
 * EasyPhotos album limited to images or to videos by the type attribute, and Glide loads the
 * chosen local file into the image view. A remote address can be set instead with setUrl; tapping
 * a tile that holds one plays it in VideoActivity if it has a video extension, or opens a
 * one-image preview otherwise. Callers read the result back through getImageFile and getUrl, and
 * several paths cast the context to Activity.
 */
package com.zz.hospitalapp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.callenix.baselibrary.DFImage;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.previewlibrary.GPreviewBuilder;
import com.zz.hospitalapp.GlideEngine;
import com.zz.hospitalapp.GlideEngine2;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.bean.PreImageBean;
import com.zz.hospitalapp.mvp.VideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ImageSelectView extends FrameLayout {
    private ImageView imageView, ivDelete;
    private FrameLayout layoutVideo;
    /**
     * Local file from the last pick or from setImageFile; it is kept apart from url, and neither
     * setter clears the other.
     */
    private File imageFile;
    private String url;
    private OnViewClickListener listener;
    /**
     * When true the tile is display-only: taps never open a picker and setUrl hides the delete
     * icon. Read from the isShow attribute, default false.
     */
    private Boolean isShow;
    private int type;//0图片1视频

    public ImageSelectView(Context context) {
        super(context);
    }
    /**
     * Builds a one-item list, so the preview starts at index 0 and shows a single image; the
     * context is cast to Activity for the preview builder.
     */
    public void startImagePre(String url){
        // 预览从本控件所在位置展开
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        PreImageBean bean = new PreImageBean(url);
        bean.setBounds(rect);
        List<PreImageBean> list = new ArrayList<>();
        list.add(bean);
        GPreviewBuilder.from((Activity) getContext())
                .setData(list)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }
    /**
     * 构造方法
     */
    public ImageSelectView(Context context, AttributeSet attrs) {
        // Only this constructor reads the type and isShow attributes and inflates the layout into
        // the view itself; type defaults to 0, an image, and isShow to false.
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectView);
        type = ta.getInt(R.styleable.ImageSelectView_type, 0);
        isShow = ta.getBoolean(R.styleable.ImageSelectView_isShow, false);
        ta.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_image_select, this);
        imageView = (ImageView) layout.findViewById(R.id.iv_pic);
        ivDelete = (ImageView) layout.findViewById(R.id.iv_delete);
        layoutVideo = (FrameLayout) layout.findViewById(R.id.layout_video);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when the tile is editable and has no url; otherwise a tap
                // opens the url, and a display-only tile without one does nothing.
                if (!isShow && StringUtils.isEmpty(url)) {
                    // The listener hears the tap before the picker opens and is not told about
                    // taps that preview or play.
                    if (listener != null) listener.onClick();
                    if (type == 0) easyPhoto();
                    else
                        easyVideo();
                } else if (!StringUtils.isEmpty(url)) {
                    // For example clip.MP4 matches because the check lowercases first, so it goes
                    // to VideoActivity, while photo.jpg opens the preview.
                    if(isUrlHasVideo(url)){
                        getContext().startActivity(new Intent(getContext(),VideoActivity.class).putExtra("url",url));
                    }else {
                        startImagePre( url);
                    }
                }

            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local file, url, picture and video badge are all cleared, so a tap opens the
                // picker again.
                imageView.setImageResource(0);
                imageView.setImageDrawable(null);
                ivDelete.setVisibility(GONE);
                imageFile = null;
                url = null;
                layoutVideo.setVisibility(GONE);
            }
        });
    }

    /**
     * Shows a local file as the picture and reveals the delete icon even on a display-only tile;
     * url is left as it was.
     */
    public void setImageFile(File file) {
        imageFile = file;
        Glide.with(getContext())
                .load(file)
                .into(imageView);
        ivDelete.setVisibility(VISIBLE);
    }

    public void setUrl(String url) {
        this.url = url;
        // The badge follows the extension of each new address, so a later image address hides it
        // again.
        if(isUrlHasVideo(url))layoutVideo.setVisibility(VISIBLE);
        else layoutVideo.setVisibility(GONE);
        DFImage.getInstance().display(imageView, url);
        // Display-only tiles keep the delete icon hidden, so the user cannot clear the address.
        if (isShow) ivDelete.setVisibility(GONE);
        else
            ivDelete.setVisibility(VISIBLE);
    }
    /**
     * Same as setUrl; whether the badge shows still depends on the extension.
     */
    public void setMp4(String url){
        setUrl(url);
    }
    /**
     * Matches only the suffixes .mp4 and .avi after lowercasing, so clip.AVI counts and clip.mov
     * does not; url must not be null, since toLowerCase is called on it.
     */
    public boolean isUrlHasVideo(String url){//判断地址是否为视频文件
        if(url.toLowerCase().endsWith(".mp4") || url.toLowerCase().endsWith(".avi") ){
            return true;
        }
        return false;
    }
    public File getImageFile() {
        return imageFile;
    }

    public String getUrl() {
        return url;
    }


    /**
     * Opens the album for still images only. A pick leaves url untouched, so the tile still counts
     * as empty for the click handler, and another tap opens the album again to replace the file.
     */
    public void easyPhoto() {
        EasyPhotos.createAlbum((Activity) getContext(), true, false, GlideEngine2.getInstance())
                .setFileProviderAuthority("com.zz.hospitalapp.fileprovider")
                .setVideo(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first returned item is kept.
                        imageFile = new File(photos.get(0).path);
                        Glide.with(getContext())
                                .load(imageFile)
                                .into(imageView);
                        ivDelete.setVisibility(VISIBLE);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Same flow as easyPhoto with the album limited to videos; the chosen file is handed to Glide
     * like a picture.
     */
    public void easyVideo() {
        EasyPhotos.createAlbum((Activity) getContext(), true, false, GlideEngine2.getInstance())
                .setFileProviderAuthority("com.zz.hospitalapp.fileprovider")
                .onlyVideo()
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        imageFile = new File(photos.get(0).path);
                        Glide.with(getContext())
                                .load(imageFile)
                                .into(imageView);
                        ivDelete.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Picks images through PictureSelector and compresses each with Luban before the results come
     * back.
     */
    public void selectorPic() {
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // Each compressed file is reported under its source key, so the
                                // selector can match it to the original.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On a compression error the source is still answered, with a
                                    // null path.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) return;
                        // Paths that PictureMimeType.isContent flags as content URIs are skipped,
                        // and the last remaining item becomes imageFile. If every item is skipped,
                        // imageFile keeps its previous value and that file is loaded again.
                        for (LocalMedia media : result) {
                            String availablePath = media.getAvailablePath();
                            if (PictureMimeType.isContent(availablePath)) {
                                continue;
                            }
                            imageFile = new File(availablePath);

                        }
                        Glide.with(getContext())
                                .load(imageFile)
                                .into(imageView);
                        ivDelete.setVisibility(VISIBLE);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void selectorVideo() {
        PictureSelector.create((Activity) getContext())
                .openGallery(SelectMimeType.ofVideo())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) return;
                        for (LocalMedia media : result) {
                            // Each item uses its compressed path when it was compressed, otherwise
                            // its original path; with several items the last one wins.
                            if (media.isCompressed()) imageFile = new File(media.getCompressPath());
                            else
                                imageFile = new File(media.getPath());
                        }
                        Glide.with(getContext())
                                .load(imageFile)
                                .into(imageView);
                        ivDelete.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Notified when an empty editable tile is tapped, just before the picker opens.
     */
    public interface OnViewClickListener {
        void onClick();
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
