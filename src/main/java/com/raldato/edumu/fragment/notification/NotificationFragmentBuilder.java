/*
 * Creates NotificationFragment instances with the notification type stored under "type" in their
 * arguments Bundle. injectArguments copies it back into the fragment's type field and throws
 * IllegalStateException when the Bundle or the key is missing.
 */
package com.raldato.edumu.fragment.notification;

import android.os.Bundle;

public final class NotificationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public NotificationFragmentBuilder(String type) {
    mArguments.putString("type", type);
  }

  public static NotificationFragment newNotificationFragment(String type) {
    return new NotificationFragmentBuilder(type).build();
  }

  public static final void injectArguments(NotificationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getString("type");
  }

  public NotificationFragment build() {
    NotificationFragment fragment = new NotificationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to a fragment the caller created, such as a subclass, and returns it
   * with its own type.
   */
  public <F extends NotificationFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
