/*
 * Callback for RotateImageTask; it receives the same entity object the task was given, whether or
 * not it was changed.
 */
package com.teltator.photoselector.util;

import com.teltator.photoselector.entity.PSPhotoEntity;

/**
 * Told on the main thread when a RotateImageTask is done.
 */
public interface RotateImageListener {
    void rotateImageFinished(PSPhotoEntity photoEntity);
}
