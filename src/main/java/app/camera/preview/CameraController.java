/*
 * Opens one camera, preferring a front-facing one, and aims its preview at an off-screen
 * SurfaceTexture so a capture can run with no view on screen. It then takes one JPEG, and the
 * callback for that JPEG saves the bytes and releases the camera. save writes into the activity's
 * external pictures directory and names each file by the current time in milliseconds, which lets
 * readers sort by name to find the newest photo.
 */
package app.camera.preview;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one intruder photo with the front camera, without a visible preview, into the app's
 * pictures folder.
 */
public class CameraController {
    public final Activity activity;

    public CameraController(Activity activity) {
        this.activity = activity;
    }

    /** Throws a RuntimeException when no camera can be opened. */
    public void takePicture() {
        // The first camera unless a front one is found.
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        Camera camera = Camera.open(id);
        try {
            // A preview surface must be set before startPreview, and the preview must be running
            // before takePicture.
            camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (IOException e) {
            // Released before rethrowing so a failed setup does not leave the camera held.
            camera.release();
            throw new RuntimeException(e);
        }
        camera.startPreview();
        camera.takePicture(null, null, (data, cam) -> {
            save(data);
            // The camera is released only here, after the JPEG arrives, so it stays held for the
            // whole capture.
            cam.release();
        });
    }

    /** Writes the JPEG bytes to a file named by the current time. */
    public void save(byte[] data) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // Write errors are printed and swallowed, so callers never learn that a save failed.
            e.printStackTrace();
        }
    }
}
