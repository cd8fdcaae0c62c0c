/*
 * Builds ChatRepository instances for Dagger with a no-argument constructor; each get or
 * newInstance call returns a new object, so nothing here makes the repository a singleton.
 */
package com.quaribex.mcatch.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRepository_Factory implements Factory<ChatRepository> {
  @Override
  public ChatRepository get() {
    return newInstance();
  }

  public static ChatRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatRepository newInstance() {
    return new ChatRepository();
  }

  // Holds the single factory instance that create returns, initialized on first access.
  public static final class InstanceHolder {
    public static final ChatRepository_Factory INSTANCE = new ChatRepository_Factory();
  }
}
