/*
 * Registers a media-info provider with ShadowMediaPlayer, so that a MediaPlayer whose source is a
 * URL gets a duration read from the audio file header served at that address.
 */
package launch;

import java.net.URL;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The host's part of sound: Robolectric's MediaPlayer plays a source only with media info for it. */
public final class Audio {

    private Audio() {
    }

    /** A source that is an address plays as long as the WAV it serves (the market stand-in's 7x24 audio). */
    public static void playAddresses() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // DataSource holds the address in a private field, with no getter
                AudioFileFormat wav = AudioSystem.getAudioFileFormat(new URL(ReflectionHelpers.<String>getField(source, "dataSource")));
                // Duration in ms is frames × 1000 / frame rate, e.g. 441000 frames at 44100 Hz
                // gives 10000 ms. The 1000L keeps the product in long.
                return new ShadowMediaPlayer.MediaInfo((int) (wav.getFrameLength() * 1000L / wav.getFormat().getFrameRate()), 0);
            } catch (Exception e) {
                // Any source that is not a readable audio URL gets no media info.
                return null;
            }
        });
    }
}
