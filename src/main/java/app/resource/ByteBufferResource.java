package app.resource;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import t0.e_2;

public class ByteBufferResource implements e_2<ByteBuffer> {
    private final ByteBuffer buffer;

    public static class Factory implements e_2.a_2<ByteBuffer> {
        @Override // t0.e_2.a_2
        @NonNull
        public e_2<ByteBuffer> b(ByteBuffer byteBuffer) {
            return new ByteBufferResource(byteBuffer);
        }

        @Override // t0.e_2.a_2
        @NonNull
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferResource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    // Rewinds the buffer before handing it out
    @Override // t0.e_2
    @NonNull
    public ByteBuffer a() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override // t0.e_2
    public void b() {
    }
}
