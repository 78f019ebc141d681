/*
 * Full-screen player for the video named by the "url" extra. initData hides the status bar,
 * attaches a MediaController for the playback controls, sets the URI and starts playback. The
 * activity has no title bar and creates no presenter.
 */
package com.zz.hospitalapp.mvp;

import android.net.Uri;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.zz.hospitalapp.R;

/**
 * @Description: 视频播放
 */
public class VideoActivity extends BaseMvpActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // VideoView accepts start before the stream is prepared and begins playback once
        // preparation finishes.
        videoView.start();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
