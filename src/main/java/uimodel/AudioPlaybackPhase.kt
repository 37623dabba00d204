package uimodel

/** Where the audio player is: nothing loaded or ended, loading, or ready to play. */
enum class AudioPlaybackPhase { Idle, Buffering, Ready }
