package com.dalvomex;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
/*
 * Obsługuje dźwięk.
 * Należy zainicjalizować klasę (initSounds) oraz dodać próbki dźwiękowe (addSound).
 * 
 */
private SoundPool mSoundPool;
public HashMap<Integer, Integer> mSoundPoolMap;
private AudioManager  mAudioManager;
private Context mContext;


 public void initSounds(Context theContext) { 
  mContext = theContext;
  // At most four sounds play at once; all of them go through the music stream.
  mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
  mSoundPoolMap = new HashMap<Integer, Integer>(); 
  mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
  }

 public void addSound(int Index,int SoundID) {
  // Maps the caller's index to the sample ID from load. initSounds must run first, or the map and
  // pool are still null.
  mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
 }
 
 public int playSound(int index) {
	 int streamVolume;
	 streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	 // An index never passed to addSound makes get return null, which throws when unboxed.
	 return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	 }
 
 /**
  * The argument goes unchanged to SoundPool.stop, so it must be a stream ID returned by playSound or
  * playLoopedSound, not an addSound index.
  */
 public void stopSound(int index) {mSoundPool.stop(index);}
 
 public int playLoopedSound(int index) {
	 int streamVolume;
	 streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	 // A loop count of -1 repeats the sound until its stream is stopped.
	 return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
	 }
}
