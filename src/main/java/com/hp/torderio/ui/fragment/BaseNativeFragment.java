/*
 * Gives native pages a common fragment base, and closes a page so the page beneath it is told it
 * is coming back to the front. filter collects, in fragment-manager order, the fragments that
 * implement BasePage. callFront uses that list with the current activity from BaseApplication to
 * pick the page to notify. closeFragment calls callFront, removes this fragment with custom
 * animations and then hides the soft keyboard.
 */
package com.hp.torderio.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hp.torderio.BaseApplication;
import com.hp.torderio.ui.BasePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.resources.AttrIds;

public abstract class BaseNativeFragment extends Fragment
  implements BasePage
{
  /**
   * Field initializers run on every construction, so each instance, including one the system
   * recreates, gets its own random id.
   */
  String uuid = UUID.randomUUID().toString();

  public static List<Fragment> filter(FragmentManager manager)
  {
    ArrayList<Fragment> pages = new ArrayList<>();
    // Iterates over a copy of the manager's list, so the loop never walks the manager's own list.
    Iterator<Fragment> iterator = new ArrayList<>(manager.getFragments()).iterator();
    while (iterator.hasNext())
    {
      Fragment fragment = iterator.next();
      if ((fragment instanceof BasePage))
      {
        pages.add(fragment);
      }
    }
    return pages;
  }

  public static void setupDispatchModules(String value)
  {
  }

  // Brings the page below the given fragment (or the top page if it is not in the stack) to the front.
  public void callFront(Fragment fragment)
  {
    FragmentActivity activity = BaseApplication.getInstance().getCurrentActivity();
    if (activity != null)
    {
      List<Fragment> pages = filter(BaseApplication.getInstance().getCurrentActivity().getSupportFragmentManager());
      if (pages != null)
      {
        int size = pages.size();
        if (pages.contains(fragment))
        {
          int index = pages.indexOf(fragment);
          // Index 0 is the bottom page, so closing it notifies no one; otherwise the entry just
          // before it in manager order is treated as the page beneath.
          if (index > 0)
          {
            Fragment previous = pages.get(index - 1);
            if ((previous instanceof BasePage))
              ((BasePage)previous).onFront();
          }
        }
        else if (size > 0)
        {
          // For a fragment not in the list, the last BasePage in manager order is told it is in
          // front.
          Fragment last = pages.get(size - 1);
          if ((last instanceof BasePage))
            ((BasePage)last).onFront();
        }
      }
    }
  }

  public void closeFragment()
  {
    try
    {
      Context context = getContext();
      if ((context instanceof FragmentActivity))
      {
        FragmentTransaction transaction = ((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AttrIds.enterAnim, AttrIds.exitAnim);
        // Runs before the removal is committed, so the page beneath is found while this fragment
        // is still in the manager's list.
        callFront(this);
        transaction.remove(this);
        // Lets the close go ahead even after the activity has saved its state; the removal may
        // then be missing if that saved state is restored.
        transaction.commitAllowingStateLoss();
      }
      hideInput(((Activity)getContext()).getWindow().getDecorView().getWindowToken());
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public String getFragmentUUID()
  {
    return this.uuid;
  }

  @Override
  public String getStackFlag()
  {
    // The base page reports an empty stack flag; subclasses that need one override it.
    return "";
  }

  void hideInput(IBinder binder)
  {
    ((InputMethodManager)getContext().getSystemService("input_method")).hideSoftInputFromWindow(binder, 0);
  }

  /**
   * Empty hook, so only subclasses that take new-intent parameters need to override it.
   */
  public void onNewIntent(HashMap<String, Object> params)
  {
  }
}
