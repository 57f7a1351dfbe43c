package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import v0.v_2;

public class ByteArrayResource implements v_2<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        this.data = Preconditions.checkNotNull(bytes);
    }

    @Override // v0.v_2
    @NonNull
    public byte[] get() {
        return this.data;
    }

    @Override // v0.v_2
    @NonNull
    public Class<byte[]> b() {
        return byte[].class;
    }

    @Override // v0.v_2
    public int getSize() {
        return this.data.length;
    }

    @Override // v0.v_2
    public void recycle() {
    }
}
