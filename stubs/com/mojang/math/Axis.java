// Stand-in for the host (Minecraft 1.21.1): rotations about an axis, as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
