/*
 * Supplies a MediaPlayer from PhotographerMainMapModule.provideRingtonePlayer, which receives the
 * map fragment. get() passes the module and fragment provider to provideMediaPlayer, which
 * resolves the fragment and calls proxyMediaPlayer. proxyMediaPlayer invokes the module and throws
 * NullPointerException for a null player.
 */
package app.di.media;

import android.media.MediaPlayer;

import app.location.event.PhotographerMainMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaPlayerFactory implements Factory<MediaPlayer> {
  private final PhotographerMainMapModule module;

  private final Provider<PhotographerMainMapFragment> mapFragmentProvider;

  public MediaPlayerFactory(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    this.module = module;
    this.mapFragmentProvider = mapFragmentProvider;
  }

  public static MediaPlayerFactory create(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    return new MediaPlayerFactory(module, mapFragmentProvider);
  }

  public static MediaPlayer provideMediaPlayer(PhotographerMainMapModule module,
      Provider<PhotographerMainMapFragment> mapFragmentProvider) {
    return proxyMediaPlayer(module, mapFragmentProvider.get());
  }

  public static MediaPlayer proxyMediaPlayer(PhotographerMainMapModule instance,
      PhotographerMainMapFragment mapFragment) {
    // The module method called is provideRingtonePlayer rather than one named after MediaPlayer,
    // so renaming it in the module must be mirrored here.
    return Preconditions.checkNotNull(instance.provideRingtonePlayer(mapFragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MediaPlayer get() {
    return provideMediaPlayer(module, mapFragmentProvider);
  }
}
