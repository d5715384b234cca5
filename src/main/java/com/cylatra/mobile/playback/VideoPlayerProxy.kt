/*
 * Presents a single StreamVideoPlayer that forwards every control call and query to whichever
 * player is active: a local ExoVideoPlayer, or a ChromecastVideoPlayer obtained on first cast. The
 * proxy subscribes itself only to the active player and re-broadcasts that player's events to its
 * own listener sets, so callers keep their subscriptions when playback switches. It remembers the
 * last source and display so that startCast and stopCast can move them, along with the options and
 * the playback position, from one player to the other. attach must have run before stopCast, which
 * needs the remembered display.
 */
package com.cylatra.mobile.playback

import android.content.Context
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.playback.sources.VideoClipSource
import com.cylatra.mobile.playback.sources.VodChannelSource
import com.cylatra.mobile.ui.util.PlayServicesUtils
import net.zenvevik.core.util.Logger
import javax.inject.Inject
import javax.inject.Provider

class VideoPlayerProxy @Inject constructor(
        private val context: Context,
        private val chromecastVideoPlayerProvider: Provider<ChromecastVideoPlayer>
) : StreamVideoPlayer,
        StreamVideoPlayer.StateChangedListener,
        StreamVideoPlayer.ErrorListener,
        StreamVideoPlayer.UserActionListener {

    /**
     * Created with the proxy and kept for its whole lifetime; it is the player used until
     * startCast succeeds and again after stopCast.
     */
    private val exoPlayer: ExoVideoPlayer = ExoVideoPlayer(context)
    var activePlayer: StreamVideoPlayer
        private set

    /**
     * Sets, so registering the same listener twice has no extra effect; each one receives the
     * events this proxy relays from the active player.
     */
    private val userActionListeners = mutableSetOf<StreamVideoPlayer.UserActionListener>()
    private val stateChangedListeners = mutableSetOf<StreamVideoPlayer.StateChangedListener>()
    private val errorListeners = mutableSetOf<StreamVideoPlayer.ErrorListener>()
    /**
     * Stays null until the provider first succeeds, and is kept after stopCast, so a later
     * startCast reuses the same instance.
     */
    private var chromecastPlayer: ChromecastVideoPlayer? = null

    /**
     * Remembered so the player that becomes active on a switch can be handed the same source.
     */
    private var source: StreamSource? = null

    /**
     * Set only by attach and not cleared by detach; startCast and stopCast move the video output
     * to this display.
     */
    private var currentDisplay: VideoDisplay? = null

    init {
        exoPlayer.addUserActionListener(this)
        exoPlayer.addStateChangedListener(this)
        exoPlayer.addErrorListener(this)

        activePlayer = exoPlayer
    }

    fun startCast() {
        if (!PlayServicesUtils.isPlayServicesAvailable(context)) return

        // A provider failure is only logged, so the field stays null, the guard below returns
        // without switching, and the next startCast tries again.
        if (chromecastPlayer == null) {
            try {
                chromecastPlayer = chromecastVideoPlayerProvider.get()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        val chromecastPlayer = chromecastPlayer ?: return

        exoPlayer.detach(currentDisplay)
        chromecastPlayer.attach(currentDisplay)

        // Local playback is stopped and the proxy unsubscribes, so events from the idle player no
        // longer reach the proxy's listeners.
        exoPlayer.stop()
        exoPlayer.removeUserActionListener(this)
        exoPlayer.removeStateChangedListener(this)
        exoPlayer.removeErrorListener(this)

        chromecastPlayer.addUserActionListener(this)
        chromecastPlayer.addStateChangedListener(this)
        chromecastPlayer.addErrorListener(this)

        // Source and options are copied before activePlayer changes, so the cast player starts
        // with the same content and settings.
        chromecastPlayer.setSource(source)
        chromecastPlayer.options = exoPlayer.options

        activePlayer = chromecastPlayer

        // Resume on the cast device where local playback stopped (position is in ms)
        when (val stream = exoPlayer.stream) {
            is TvChannelSource.TvStream -> {
                // A live TV stream resumes at its start timestamp plus the elapsed seconds; for
                // example, a position of 90000 ms adds 90.
                activePlayer.playAt(stream.streamStartTimestamp + exoPlayer.currentPosition / 1000)
            }
            is VodChannelSource.VodStream,
            is VideoClipSource.VideoClipStream -> {
                // VOD streams and clips resume at the raw position in milliseconds; any other
                // stream type is left unstarted.
                activePlayer.playAt(exoPlayer.currentPosition.toLong())
            }
            else -> {}
        }
    }

    fun updateStreamType() {
        exoPlayer.updateStreamType()
    }

    fun stopCast() {
        val chromecastPlayer = chromecastPlayer ?: return

        chromecastPlayer.detach(currentDisplay)
        // Throws if attach was never called, because currentDisplay is still null.
        exoPlayer.attach(currentDisplay!!)

        chromecastPlayer.stop()
        chromecastPlayer.removeUserActionListener(this)
        chromecastPlayer.removeStateChangedListener(this)
        chromecastPlayer.removeErrorListener(this)

        exoPlayer.addUserActionListener(this)
        exoPlayer.addStateChangedListener(this)
        exoPlayer.addErrorListener(this)

        exoPlayer.setSource(source)
        // Options flow back from the cast player, so changes made while casting are kept locally.
        exoPlayer.options = chromecastPlayer.options

        activePlayer = exoPlayer

        // Resume locally where cast playback stopped (position is in ms)
        when (val stream = chromecastPlayer.stream) {
            is TvChannelSource.TvStream -> {
                // This mirrors startCast; a cast position of 30000 ms adds 30 to the TV stream's
                // start timestamp.
                activePlayer.playAt(stream.streamStartTimestamp + chromecastPlayer.position / 1000)
            }
            is VodChannelSource.VodStream,
            is VideoClipSource.VideoClipStream -> {
                activePlayer.playAt(chromecastPlayer.position)
            }
            else -> {}
        }
    }

    val isCastActive get() = activePlayer is ChromecastVideoPlayer

    override fun addUserActionListener(listener: StreamVideoPlayer.UserActionListener) {
        userActionListeners.add(listener)
    }

    override fun removeUserActionListener(listener: StreamVideoPlayer.UserActionListener) {
        userActionListeners.remove(listener)
    }

    override fun addStateChangedListener(listener: StreamVideoPlayer.StateChangedListener) {
        stateChangedListeners.add(listener)
        // A new listener is brought up to date at once; prevState and newState are both the
        // current state because no transition took place.
        if (activePlayer.stream != null) {
            listener.onStreamChanged(activePlayer.stream)
            listener.onPlayerStateChanged(activePlayer.isPaused, activePlayer.state, activePlayer.state)
        }
    }

    override fun removeStateChangedListener(listener: StreamVideoPlayer.StateChangedListener) {
        stateChangedListeners.remove(listener)
    }

    override fun addErrorListener(listener: StreamVideoPlayer.ErrorListener) {
        errorListeners.add(listener)
    }

    override fun removeErrorListener(listener: StreamVideoPlayer.ErrorListener) {
        errorListeners.remove(listener)
    }

    /**
     * Remembers the display so a later player switch can move output to it.
     */
    override fun attach(display: VideoDisplay) {
        currentDisplay = display
        activePlayer.attach(display)
    }

    override fun detach(display: VideoDisplay) {
        activePlayer.detach(display)
    }

    override fun isAttachedTo(display: VideoDisplay): Boolean {
        return activePlayer.isAttachedTo(display)
    }

    override fun isAttached(): Boolean {
        return activePlayer.isAttached
    }

    /**
     * Stored before delegating, so the player that takes over on the next switch receives the same
     * source.
     */
    override fun setSource(source: StreamSource) {
        this.source = source
        activePlayer.setSource(source)
    }

    override fun getOptions(): Map<String, String> {
        return activePlayer.options
    }

    /**
     * Only the active player gets the options; startCast and stopCast copy them across on a
     * switch.
     */
    override fun setOptions(options: Map<String, String>) {
        activePlayer.options = options
    }

    override fun playLive() {
        activePlayer.playLive()
    }

    override fun playAt(startTime: Long) {
        activePlayer.playAt(startTime)
    }

    override fun next() {
        activePlayer.next()
    }

    override fun previous() {
        activePlayer.previous()
    }

    override fun stop() {
        activePlayer.stop()
    }

    override fun resume() {
        activePlayer.resume()
    }

    override fun pause() {
        activePlayer.pause()
    }

    override fun pause(reason: Int) {
        activePlayer.pause(reason)
    }

    override fun seekTo(position: Long) {
        activePlayer.seekTo(position)
    }

    override fun isPaused(): Boolean {
        return activePlayer.isPaused
    }

    override fun getPauseReason(): Int {
        return activePlayer.pauseReason
    }

    override fun getStream(): Stream? {
        return activePlayer.stream
    }

    override fun getState(): Int {
        return activePlayer.state
    }

    override fun onUserSeeked(position: Long) {
        // The set is copied before iterating, so a listener that adds or removes listeners during
        // the callback does not break the loop.
        ArrayList(userActionListeners).forEach { listener -> listener.onUserSeeked(position) }
    }

    override fun onStreamChanged(stream: Stream) {
        ArrayList(stateChangedListeners).forEach { listener -> listener.onStreamChanged(stream) }
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        ArrayList(stateChangedListeners).forEach { listener -> listener.onPlayerStateChanged(paused, prevState, newState) }
    }

    override fun onProgressChanged(stream: Stream, progress: Int) {
        ArrayList(stateChangedListeners).forEach { listener -> listener.onProgressChanged(stream, progress) }
    }

    override fun onError(error: Exception?, stream: Stream, fatalError: Boolean) {
        ArrayList(errorListeners).forEach { listener -> listener.onError(error, stream, fatalError) }
    }
}
