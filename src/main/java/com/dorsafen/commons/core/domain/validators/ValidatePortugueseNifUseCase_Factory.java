/*
 * A Dagger factory with no dependencies: get builds a fresh use case on every call through
 * newInstance. create returns one shared factory kept in a holder class that is initialised on
 * first access.
 */
package com.dorsafen.commons.core.domain.validators;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidatePortugueseNifUseCase_Factory implements Factory<ValidatePortugueseNifUseCase> {
  @Override
  public ValidatePortugueseNifUseCase get() {
    return newInstance();
  }

  public static ValidatePortugueseNifUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidatePortugueseNifUseCase newInstance() {
    return new ValidatePortugueseNifUseCase();
  }

  // Holder idiom: the JVM initialises INSTANCE when the holder is first accessed, with no explicit
  // locking.
  private static final class InstanceHolder {
    static final ValidatePortugueseNifUseCase_Factory INSTANCE = new ValidatePortugueseNifUseCase_Factory();
  }
}
