// Stand-in for the host (Minecraft 1.21.1): the pose stack of the renderer; there is no renderer, so it draws nothing.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
    public void pushPose() {}
    public void popPose() {}
    public void translate(float x, float y, float z) {}
    public void scale(float x, float y, float z) {}
    public void mulPose(Quaternionf rotation) {}
}
