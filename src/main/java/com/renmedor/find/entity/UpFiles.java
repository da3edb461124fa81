/*
 * Generic holder for one value of any type T, null until set.
 */
package com.renmedor.find.entity;

public class UpFiles<T> {
    private T file;

    public T getFile() {
        return file;
    }

    public void setFile(T file) {
        this.file = file;
    }
}
