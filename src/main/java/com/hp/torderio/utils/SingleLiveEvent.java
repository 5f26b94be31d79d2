/*
 * Extends MutableLiveData so that each value set or posted reaches observers at most once. Every
 * setValue or postValue raises the pending flag. Each observer is wrapped, and a wrapper delivers
 * only if it can clear the flag from true to false. So only the first observer notified gets a
 * value, and an observer added later does not get the stale value again.
 */
package com.hp.torderio.utils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T>
{
  private final AtomicBoolean pending = new AtomicBoolean(false);

  @Override
  @MainThread
  public void observe(LifecycleOwner owner, Observer<? super T> observer)
  {
    hasActiveObservers();
    super.observe(owner, new Observer<T>()
    {
      @Override
      public void onChanged(@Nullable T value)
      {
        // Deliver each value only once
        if (SingleLiveEvent.this.pending.compareAndSet(true, false))
          observer.onChanged(value);
      }
    });
  }

  @Override
  @MainThread
  public void postValue(@Nullable T value)
  {
    // The flag is raised before the value is posted, so it is already set when the main thread
    // delivers the value.
    this.pending.set(true);
    super.postValue(value);
  }

  @Override
  @MainThread
  public void setValue(@Nullable T value)
  {
    this.pending.set(true);
    super.setValue(value);
  }
}
