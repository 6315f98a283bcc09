// Stand-in for the renderer's GpuBufferSlice (written for this project).
package com.mojang.renderpearl.api.buffers;

public record GpuBufferSlice(GpuBuffer buffer, long offset, long length) {
}
