/*
 * Maps accelerometer x and y readings to a screen rotation in degrees.
 */
package com.hp.torderio.utils;

public class OrientationUtils
{
    /**
     * Returns the rotation angle (0, 90, 180 or 270) from the accelerometer x and y values.
     */
    public static int getAngle(float ax, float ay)
    {
        // The axis with the larger reading decides. x needs a magnitude over 4 and y over 7 to
        // give anything but 0, so weaker readings, such as a device lying flat, return 0.
        if (Math.abs(ax) > Math.abs(ay))
        {
            // For example, ax 5 with ay 3 gives 270.
            if (ax > 4)
            {
                return 270;
            }
            else if (ax < -4)
            {
                return 90;
            }

            return 0;
        }
        else
        {
            // Equal magnitudes land here too. ax -2 with ay -9 gives 180, while an upright reading
            // over 7 and a weak one both give 0.
            if (ay > 7)
            {
                return 0;
            }
            else if (ay < -7)
            {
                return 180;
            }

            return 0;
        }
    }
}
