// Stand-in name: the decompiled code's alias of androidx.lifecycle.MutableLiveData with its minified
// members (adapter: i hands a value on to postValue, d an observer on to observe).
package androidx.lifecycle;

public class s_2<T> extends MutableLiveData<T> {
    public void i(T value) {
        postValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
