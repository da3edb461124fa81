/*
 * Generic holder for one value of type T, which is null until setFile is called.
 */
package com.renmedor.fun.entity;

public class UpFiles<T> {

    private T file;

    public T getFile() {
        return file;
    }

    public void setFile(T file) {
        this.file = file;
    }

}
