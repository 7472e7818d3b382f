/*
 * Full-screen activity that lists the app's external pictures directory, sorts the files and
 * decodes the last one into the image view. With no files it hides the image view and shows the
 * text view instead. The chosen file is kept in picture, which the tests compare against the saved
 * shot.
 */
package com.jalledex.dont.touch.myphone;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Shows the newest intruder photo full screen, or a line of text when there is none yet.
 */
public class FullScreenImage extends AppCompatActivity {
    public ImageView fullImage;
    public TextView noImage;
    public File picture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen_image);
        fullImage = findViewById(R.id.full_image);
        noImage = findViewById(R.id.no_image);

        // listFiles gives null when the directory cannot be read, and that is handled the same way
        // as an empty directory.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null || files.length == 0) {
            fullImage.setVisibility(View.GONE);
            noImage.setVisibility(View.VISIBLE);
        } else {
            // Names are the capture time in ms, so the last in name order is the newest.
            Arrays.sort(files);
            picture = files[files.length - 1];
            // decodeFile returns null for a file it cannot decode, which leaves the view blank.
            fullImage.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
        }
    }
}
