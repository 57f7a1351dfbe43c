package com.lorrero.picture.lib.widget.longimage;

/**
 * A factory that is called when a decoder is required.
 *
 * @param <T> the type of decoder that will be created.
 */
public interface DecoderFactory<T> {

    /**
     * Produce a new instance of a decoder with type {@code T}.
     *
     * @return a new instance of your decoder.
     * @throws IllegalAccessException if a new instance cannot be produced.
     * @throws InstantiationException if a new instance cannot be produced.
     */
    T make() throws IllegalAccessException, InstantiationException;

}
