/*
 * Stateless implementations of pool, file-opening, retriever, provider and log interfaces. open
 * and close treat the data as an InputStream over the file, and every factory method returns a new
 * object on each call. The log methods keep nothing, so getLogText always returns null.
 */
package app.util;

import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import core.Marker;

import engine.PooledResource;

import executors.ExecutorHolder;

import inject.Provider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

import loader.FileOpener;

import logs.LogStore;

import pool.PoolFactory;

import threads.ThreadState;
import threads.ValueFactory;

import video.RetrieverInitializer;

public final class StreamSourceFactory implements PoolFactory, FileOpener, RetrieverInitializer, Provider, ValueFactory, LogStore {

    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public static StreamSourceFactory instance;

    public StreamSourceFactory() {
    }

    public StreamSourceFactory(int i) {
    }

    public StreamSourceFactory(Marker marker) {
    }

    public StreamSourceFactory(SourceOptions options) {
    }

    @Override
    public final void closeLog() {
    }

    @Override
    public final Object newValue() {
        return new ThreadState();
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final String getLogText() {
        return null;
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // The caller owns the stream and releases it through close.
        return new FileInputStream(file);
    }

    @Override
    public final void writeLog(String message, long timestamp) {
    }

    @Override
    public final Object get() {
        // Each call creates a new single-thread executor.
        return new ExecutorHolder(1, Executors.newSingleThreadExecutor());
    }

    @Override
    public final Object newInstance() {
        return new PooledResource();
    }

    @Override
    public final void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        // data must be a ParcelFileDescriptor, or the cast throws; the retriever reads through its
        // file descriptor.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }


}
