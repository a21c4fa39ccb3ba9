// Part of the PictureSelector v1 stand-in (com.luck.picture.lib): an invisible activity that asks
// the system picker for images and hands them, after the pre-selected ones, to the open callback.
package com.luck.picture.lib.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PicturePickActivity extends Activity {
    public static final String EXTRA_CONFIG = "function_config";
    private static final int REQUEST_PICK = 1;

    private FunctionConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (FunctionConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (savedInstanceState == null) {
            int room = mConfig.getMaxSelectNum() - mConfig.getSelectMedia().size();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker cannot cap the count, unlike the library's grid, which refuses
            // picks past the maximum. So several images are asked for only when at least two still
            // fit, e.g. a maximum of 9 with 8 pre-selected asks for one, and any surplus is
            // trimmed after return.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mConfig.getSelectMode() != FunctionConfig.MODE_SINGLE
                    && (mConfig.getMaxSelectNum() <= 0 || room > 1));
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>(mConfig.getSelectMedia());
        for (int i = 0; i < uris.size(); i++) {
            String path = toPath(uris.get(i), i);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setType(1);
                result.add(media);
            }
        }
        // Over the limit, the oldest go: with a limit of 1 a new pick replaces the pre-selected image.
        while (mConfig.getMaxSelectNum() > 0 && result.size() > mConfig.getMaxSelectNum()) {
            result.remove(0);
        }
        PictureConfig.OnSelectResultCallback callback = PictureConfig.getPictureConfig().getResultCallback();
        if (callback != null) {
            callback.onSelectSuccess(result);
        }
    }

    /** A file path for the picked image: file URIs as they are, content URIs copied into the cache. */
    private String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // Each content URI is copied to a new cache file named .jpg whatever its real format,
        // rather than read from a path in the media store.
        File file = new File(dir, "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
