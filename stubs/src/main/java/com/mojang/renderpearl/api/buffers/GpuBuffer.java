// Stand-in for the renderer's GpuBuffer (written for this project): a labelled size; no GPU here.
package com.mojang.renderpearl.api.buffers;

public record GpuBuffer(String label, long size) {
    public GpuBufferSlice slice(long offset, long length) {
        return new GpuBufferSlice(this, offset, length);
    }
}
