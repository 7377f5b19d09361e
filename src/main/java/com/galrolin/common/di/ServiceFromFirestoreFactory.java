package com.galrolin.common.di;

import com.google.firebase.firestore.o;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.a.a_2;

import i.a.a.c_2;

/**
 * The Firestore dependency arrives as a provider, and its get() is called on every get() of this
 * factory.
 */
public final class ServiceFromFirestoreFactory implements Factory<c_2> {
  private final AppModule module;

  private final a_2<o> firestoreProvider;

  public ServiceFromFirestoreFactory(AppModule module, a_2<o> firestoreProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public c_2 get() {
    c_2 instance = provideInstance(module, firestoreProvider);
    return instance;
  }

  public static ServiceFromFirestoreFactory create(AppModule module, a_2<o> firestoreProvider) {
    return new ServiceFromFirestoreFactory(module, firestoreProvider);
  }

  /**
   * The Firestore value is resolved before the module method runs. If the provider throws, the
   * module is never called.
   */
  public static c_2 provideInstance(AppModule module, a_2<o> firestoreProvider) {
    return provideServiceFromFirestore(module, firestoreProvider.get());
  }

  /**
   * Throws NullPointerException when provideUserRepository(firestore) returns null.
   */
  public static c_2 provideServiceFromFirestore(AppModule module, o firestore) {
    return Preconditions.checkNotNull(module.provideUserRepository(firestore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
