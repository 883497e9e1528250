package app.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.quiz.thousand_logos.R;

/**
 * Plays the short game sounds. play() takes either a code (1 = click, 2 = letters or answers
 * removed, 3 = logo solved, 4 = wrong answer) or the id of a raw sound.
 */
public class SoundPlayer {
    public final SoundPool soundPool;
    /** Code or raw id mapped to the SoundPool sound id. */
    public final SparseIntArray sounds = new SparseIntArray();

    public SoundPlayer(Context context) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        sounds.put(1, soundPool.load(context, R.raw.sound_click, 1));
        sounds.put(2, soundPool.load(context, R.raw.sound_remove, 1));
        sounds.put(3, soundPool.load(context, R.raw.sound_solved, 1));
        sounds.put(4, soundPool.load(context, R.raw.sound_wrong, 1));
        int[] rawSounds = {R.raw.hamster_normal, R.raw.hamster_longer, R.raw.hamster_longest};
        for (int raw : rawSounds) {
            sounds.put(raw, soundPool.load(context, raw, 1));
        }
    }

    /**
     * Plays nothing when enabled is false or the sound is unknown.
     */
    public void play(int sound, boolean enabled) {
        int soundId = sounds.get(sound);
        if (enabled && soundId != 0) {
            soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    public void release() {
        soundPool.release();
    }
}
