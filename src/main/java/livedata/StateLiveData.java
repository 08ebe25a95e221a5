/*
 * A MutableLiveData that also notes each value in its source, so the latest value posted from a
 * worker thread can be read before the main thread delivers it.
 */
package livedata;

import androidx.lifecycle.MutableLiveData;

import source.LiveDataSource;

public class StateLiveData<T> extends MutableLiveData<T> {
    private final LiveDataSource<T> source;

    public StateLiveData(LiveDataSource<T> source) {
        this.source = source;
    }

    @Override
    public void setValue(T value) {
        source.onSet(value);
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        source.onSet(value);
        super.postValue(value);
    }

    public LiveDataSource<T> getSource() {
        return source;
    }
}
