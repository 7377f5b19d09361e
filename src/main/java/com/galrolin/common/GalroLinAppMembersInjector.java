/*
 * Assigns dependencies directly into a GalroLinApp's activityInjector, serviceInjector and
 * userRepository fields through static methods that each set one field. The three calls are
 * independent of each other, so they may run in any order, and a field keeps its prior value until
 * its method runs.
 */
package com.galrolin.common;

import android.app.Activity;
import android.app.Service;

import app.remote.UserRepository;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class GalroLinAppMembersInjector implements MembersInjector<GalroLinApp> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(GalroLinApp instance) {
  }

  public static void injectActivityInjector(GalroLinApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    // No null check here, so a null argument is stored as given.
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(GalroLinApp instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  /**
   * The UserRepository argument lands in the field named userRepository.
   */
  public static void injectUserRepository(GalroLinApp instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
