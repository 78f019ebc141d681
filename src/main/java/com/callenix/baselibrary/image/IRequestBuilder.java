package com.callenix.baselibrary.image;

/**
 * Receives each request after its placeholder and error are set; what it returns is loaded.
 */
public interface IRequestBuilder<T> {
    T applyBuilder(T builder);
}
