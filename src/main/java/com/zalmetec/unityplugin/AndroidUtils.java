/*
 * Shares an image file through the system share sheet, with optional text. It uses Unity's current
 * activity to build a FileProvider content URI and to launch the chooser. A missing file is only
 * logged.
 */
package com.zalmetec.unityplugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class AndroidUtils {

    public static void ShareImage(String imagePath, String text) {
        final Activity currentActivity = UnityPlayer.currentActivity;
        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            Log.e(ZalmetecGameActivity.TAG, "Image is not found:" + imagePath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The authority is the package name plus ".fileprovider", so it must match a FileProvider
        // declared with that authority. FileProvider throws IllegalArgumentException for files
        // outside its configured paths.
        Uri uri = FileProvider.getUriForFile(
                currentActivity,
                currentActivity.getPackageName() + ".fileprovider",
                imageFile);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        if (text != null && !text.isEmpty())
            intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooserIntent = Intent.createChooser(intent, null);
        currentActivity.startActivity(chooserIntent);
    }
}
