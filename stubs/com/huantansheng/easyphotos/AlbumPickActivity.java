// Stand-in for EasyPhotos' album screen: asks the system picker for one file and copies it into the cache dir.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumPickActivity extends Activity {
    static SelectCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(getIntent().getStringExtra("type"));
            startActivityForResult(intent.addCategory(Intent.CATEGORY_OPENABLE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            String ext = getIntent().getStringExtra("type").startsWith("video") ? ".mp4" : ".jpg";
            file = new File(getCacheDir(), "album_" + System.currentTimeMillis() + ext);
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                file = null;
            }
        }
        if (file == null) {
            callback.onCancel();
        } else {
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(file.getPath()));
            // isOriginal is always false in this stub, unlike EasyPhotos' album, which reports
            // whether the user chose to keep the original image.
            callback.onResult(photos, false);
        }
        finish();
    }
}
