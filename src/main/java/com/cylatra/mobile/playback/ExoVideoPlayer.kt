/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the StreamVideoPlayer interface. A StreamSource turns
 * live, seek, next, previous and reload requests into Stream objects, and playStream prepares a
 * DASH, HLS or local media source for each one, chosen by the stream type read from LocalStorage.
 * ExoPlayer callbacks feed updateState, which records the state, offers it on stateChannel and
 * notifies listeners. playStream waits on that channel for the ready state before seeking to the
 * stream's start position. A handler-driven ProgressWatcher reports the position once a second,
 * and audio tracks are picked by language on each ready callback.
 */
package com.cylatra.mobile.playback

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.video.VideoListener
import com.cylatra.mobile.playback.sources.TvChannelSource
import com.cylatra.mobile.services.LocalStorage

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import net.zenvevik.core.util.Logger
import okhttp3.OkHttpClient

/**
 * The source must be set before playLive, playAt, next, previous, seekTo or setOptions during
 * playback, because they dereference it with !!. ProgressWatcher's Handler binds to the looper of
 * the constructing thread, so that thread needs a Looper.
 */
@Singleton
class ExoVideoPlayer @Inject constructor(context: Context)
    : StreamVideoPlayer,
      SurfaceHolder.Callback,
      Player.EventListener,
      VideoListener
{
    companion object {
        /**
         * What identifies a progress tick message; TICK_INTERVAL is the delay between ticks in
         * milliseconds.
         */
        private const val MSG_TICK = 1
        private const val TICK_INTERVAL = 1000L
        /**
         * Upper bound on the magnitude of an adjusted DASH position; adjustDashPosition reports
         * anything larger as zero.
         */
        private const val JAN_1_2021 = 1609455600000
    }
    // Offset subtracted from every DASH position; it changes only when a reading jumps from
    // exactly 0 to a positive value.
    private var correction: Long =0;
    // Starts at -1 rather than 0, so the very first reading can never set the correction.
    private var prevPosition: Long = -1;
    private var currentDisplay: VideoDisplay? = null
    private var paused: Boolean = false
    // Kept alongside paused so listeners can tell a user pause from other reasons.
    private var pauseReason: Int = StreamVideoPlayer.PAUSE_REASON_UNKNOWN
    private var stream: Stream? = null
    private var source: StreamSource? = null
    private val userActionListeners = HashSet<StreamVideoPlayer.UserActionListener>()
    internal val stateChangedListeners = HashSet<StreamVideoPlayer.StateChangedListener>()
    private val errorListeners = HashSet<StreamVideoPlayer.ErrorListener>()
    // Set in init by updateStreamType; the value "dash" selects DASH or progressive sources, and
    // any other value selects HLS or extractor sources.
    private lateinit var streamType:String;
    private val localStorage=LocalStorage(context);
    private var state: Int = 0
    override fun getState() = state
    // A conflated broadcast channel keeps only the latest state, and each new subscriber receives
    // it at once, so playStream's wait starts from the state play has just set.
    internal val stateChannel: BroadcastChannel<Int> = BroadcastChannel(Channel.CONFLATED)
    internal val progressWatcher = ProgressWatcher()
    // Shared with both data source factories, so bitrateEstimate reflects the bytes the player
    // actually downloads.
    private val bandwidthMeter = DefaultBandwidthMeter()
    private var dataSourceFactory: DataSource.Factory? = null;
    // Milliseconds into the current window: for example, a player position of 125000 with a period
    // offset of 5000 gives 120000. For DASH each read also updates prevPosition and correction, so
    // reading it has side effects.
    val currentPosition: Int
        get(){
            var position: Long = player.currentPosition
            val timeline = player.currentTimeline
            if (!timeline.isEmpty) {
                val periodIndex = player.currentPeriodIndex
                timeline.getPeriod(periodIndex, period)
                position -= period.positionInWindowMs
            }
            position = if(streamType=="dash") adjustDashPosition(this,position) else position
            return position.toInt();
        }
     // Makes DASH positions relative to the first positive position seen after a zero position
     private fun adjustDashPosition(videoPlayer:ExoVideoPlayer,position:Long)    : Long{
         Log.d("@position","position before = ${position}");

         // Example: readings 0 then 40000 set correction to 40000, so 40000 reports 0 and 41000
         // reports 1000; a later 40000 after 41000 leaves the correction alone.
         if(videoPlayer.prevPosition == 0L && position>0L){
             correction=position;
         }
         prevPosition=position;
         var res=position-correction
         if(Math.abs(res)>JAN_1_2021)
             res = 0;
         Log.d("@position","position after = ${res}");

         return res;
     }
    val bitrateEstimate: Long
        get() = bandwidthMeter.bitrateEstimate

    // Kept so a display attached later receives the last known ratio; 1.0 until the first video
    // size arrives.
    private var aspectRatio = 1.0f

    override fun addUserActionListener(listener: StreamVideoPlayer.UserActionListener) {
        userActionListeners.add(listener)
    }

    override fun removeUserActionListener(listener: StreamVideoPlayer.UserActionListener) {
        userActionListeners.remove(listener)
    }

    // A listener added while a stream is set hears about it at once; updateNow then pushes the
    // current progress to every listener, not just the new one.
    override fun addStateChangedListener(listener: StreamVideoPlayer.StateChangedListener) {
        stateChangedListeners.add(listener)
        stream?.run {
            listener.onStreamChanged(this)
            progressWatcher.updateNow()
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

    // The previous SurfaceView stops calling back here before output moves, so its
    // surfaceDestroyed cannot detach the new display. Displays that are neither TextureView nor
    // SurfaceView are rejected.
    override fun attach(display: VideoDisplay) {
        currentDisplay?.run {
            if (this is SurfaceView) {
                holder.removeCallback(this@ExoVideoPlayer)
            }
        }

        currentDisplay = display
        display.setAspectRatio(aspectRatio)

        when (display) {
            is TextureView -> player.setVideoTextureView(display)
            is SurfaceView -> {
                player.setVideoSurfaceHolder(display.holder)
                display.holder.addCallback(this)
            }
            else -> throw IllegalArgumentException("Invalid display $display")
        }

        // Restores playback unless the player is paused, undoing the playWhenReady = false set by
        // detach.
        player.playWhenReady = !paused
    }

    override fun isAttached() = currentDisplay != null

    override fun detach(display: VideoDisplay?) {
        // Passing null, as surfaceDestroyed does, detaches whatever display is current; any other
        // display must be the current one.
        if (display == null || isAttachedTo(display)) {
            player.playWhenReady = false
            player.setVideoTextureView(null)
            player.setVideoSurfaceHolder(null)
        }
    }

    override fun isAttachedTo(display: VideoDisplay): Boolean = currentDisplay === display

    override fun setSource(source: StreamSource?) {
        // Anything playing is stopped first, so the state goes back to idle before the new source.
        if (state != StreamVideoPlayer.STATE_IDLE)
            stop()

        // Detaching, clearing and attaching again drops the old picture and rebinds the output to
        // the same display.
        currentDisplay?.apply {
            detach(this)
            clear()
            attach(this)
        }
        this.source = source
        // Channel sources supply the language used to find the default audio track and whether an
        // original track may be chosen.
        if (source is TvChannelSource) {
            defaultAudioTrackName = source.channel.language
            supportsOriginalAudio = source.channel.supportsOriginalAudio()
        }
    }

    private var options: Map<String, String> = HashMap()
    override fun getOptions() = options
    override fun setOptions(value: Map<String, String>) {
            options = value
            // The audio track itself is chosen at the next ready callback, so the reload below is
            // what makes the change take effect during playback.
            isOriginalAudioOn = options["originalAudio"] == "on"
            if (state != StreamVideoPlayer.STATE_IDLE) {
                // The position is passed in seconds, so the source reloads the same stream near
                // where it was.
                playStream(source!!.reload(stream, currentPosition / 1000L, options))
            }
        }

    override fun playLive() {
        playStream(source!!.live(options));
    }

    override fun playAt(startTime: Long) {
        playStream(source!!.seekTo(null, startTime, options));
    }

    override fun next() {
        // When the source has no next or previous stream, the elvis return leaves playback
        // unchanged.
        playStream(source!!.next(stream, currentPosition /1000L, options) ?: return);
    }

    override fun previous() {
        playStream(source!!.prev(stream, currentPosition /1000L, options) ?: return);
    }

    override fun isPaused(): Boolean {
        return paused
    }

    override fun getPauseReason(): Int {
            return pauseReason
    }

    override fun stop() {
        player.stop()
        updateState(StreamVideoPlayer.STATE_IDLE)
    }

    override fun resume() {
        // After stop or an error ExoPlayer is idle, so the stream is reloaded at the current
        // position before playing.
        if (player.playbackState == Player.STATE_IDLE) {
            source?.run {
                playStream(reload(stream, currentPosition /1000L, options))
            }
        }
        paused = false
        player.playWhenReady = true
        // Re-sending the unchanged state lets listeners see the new paused flag through
        // onPlayerStateChanged.
        updateState(state)
    }

    override fun pause() {
        pause(StreamVideoPlayer.PAUSE_REASON_USER_ACTION)
    }

    override fun pause(reason: Int) {
        pauseReason = reason
        paused = true
        player.playWhenReady = false
        updateState(state)
    }

    override fun seekTo(position: Long) {
        // Listeners hear of the seek before the source resolves it, even if it then fails.
        for(l in userActionListeners){
            l.onUserSeeked(position)
        }
        val newStream = source!!.seekTo(stream, position, options)
        // A position the source cannot serve ends playback and clears the stream.
        if (newStream == null) {
            stop()
            stream = null
            return
        }

        // A seek stays inside the loaded media only for a non-TV stream with the same uri and a
        // known start position; any other case loads the new stream from scratch.
        if (stream == null || stream is TvChannelSource.TvStream || newStream.startPosition == -1L || newStream.uri != stream!!.uri) {
            playStream(newStream)
        } else {
            stream = newStream
            player.seekTo(newStream.startPosition)
        }
    }

    override fun getStream() = stream

    private fun playStream(stream: Stream?) {
        // Stored before the coroutine runs, so getStream and the stale check below see the newest
        // request.
        this.stream = stream
        // Unconfined runs the body on the calling thread until the first receive; afterwards it
        // resumes on the thread that sent the state. A null stream is stored but nothing is
        // played.
        GlobalScope.launch(Dispatchers.Unconfined) {

            stream?.run {
                val uri = stream.uri;
                paused = false
                play(uri, stream.isLocal);

                // Ticks stop until the new stream reaches ready, where onPlayerStateChanged starts
                // them again.
                progressWatcher.stop()

                for (listener in stateChangedListeners) {
                    listener.onStreamChanged(stream)
                }

                // Wait until the player reports the ready state before seeking and resuming
                val stateChannel = this@ExoVideoPlayer.stateChannel.openSubscription()
                do {
                    val playerState = stateChannel.receive()
                } while (playerState != StreamVideoPlayer.STATE_READY)

                // Cancelling the subscription stops this coroutine from receiving further states.
                stateChannel.cancel()
                // A newer playStream call has replaced this stream while it was loading, so its
                // seek and resume are skipped.
                if (this@ExoVideoPlayer.stream !== stream) return@run
                if (startPosition >= 0) {
                    player.seekTo(startPosition)
                }

                // A pause requested while the stream was loading keeps it paused.
                if (!paused) resume()
            }
        }
    }

    internal val player: SimpleExoPlayer
    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

    internal fun play(uri: String, local: Boolean) {
        Logger.d(uri);

        // Waiting is published before prepare, so a subscriber opened afterwards never sees a
        // stale ready state first.
        updateState(StreamVideoPlayer.STATE_WAITING)
        var source: MediaSource;
        // Local files use progressive or extractor sources, remote URIs use DASH or HLS sources,
        // each chosen by streamType; all four read through dataSourceFactory.
        if(local){
            source = if (streamType == "dash")
                ProgressiveMediaSource
                    .Factory(dataSourceFactory!!)
                    .createMediaSource(Uri.fromFile(File(uri)))
            else
                ExtractorMediaSource
                    .Factory(dataSourceFactory!!)
                    .createMediaSource(Uri.fromFile(File(uri)))
        }else {
            source = if (streamType == "dash")
                DashMediaSource
                    .Factory(dataSourceFactory!!)
                    .createMediaSource(Uri.parse(uri))
            else
                HlsMediaSource
                    .Factory(dataSourceFactory!!)
                    .createMediaSource(Uri.parse(uri))
        }

        player.playWhenReady = true
        player.prepare(source)
        progressWatcher.updateNow()
    }

    // Reused by currentPosition for every getPeriod call instead of allocating a period on each
    // read.
    private val period = Timeline.Period()
    // Listeners are called even when the old and new states are equal, which pause and resume rely
    // on.
    private fun updateState(newState: Int) {
        val oldState = state
        state = newState
        // offer on a conflated channel does not wait for subscribers.
        stateChannel.offer(state)

        for (listener in stateChangedListeners) {
            listener.onPlayerStateChanged(paused, oldState, newState)
        }
    }

    // Reports progress through Handler messages on the looper of the constructing thread; each
    // tick schedules the next one until stop removes it.
    internal inner class ProgressWatcher : Handler.Callback {
        private val handler = Handler(this)

        fun start() {
            // Repeated ready callbacks do not start a second chain of ticks while one is pending.
            if (!handler.hasMessages(MSG_TICK)) {
                handler.removeMessages(MSG_TICK)
                handler.sendMessage(handler.obtainMessage(MSG_TICK))
            }
        }

        fun stop() {
            handler.removeMessages(MSG_TICK)
        }

        fun updateNow() {
            for (l in stateChangedListeners)
                l.onProgressChanged(stream, currentPosition)
        }

        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_TICK -> {
                    stream?.run { // Only report progress while a stream is set
                        for (l in stateChangedListeners)
                            l.onProgressChanged(stream, currentPosition)
                    }
                    // The next tick is scheduled even with no stream, so reporting carries on once
                    // one is set.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), TICK_INTERVAL)
                }
            }
            return false
        }
    }

    // Filled from the channel language in setSource; getAudioTracks compares track languages with
    // it, ignoring case.
    private var defaultAudioTrackName: String? = null
    private var defaultAudioTrackId: String? = null
    private var originalAudioTrackId: String? = null
    private var supportsOriginalAudio: Boolean = false
    private var isOriginalAudioOn: Boolean = false
    // Looks at the first format of every track group; audio/mp4 groups with an id and a language
    // become the default track when the language matches, otherwise the original track, where a
    // later group replaces an earlier one.
    private fun getAudioTracks(){
        val trackGroups = player.currentTrackGroups
        if (trackGroups.length > 0){
            var i = 0
            do {
                val mimeType = player.currentTrackGroups[i].getFormat(0).sampleMimeType
                val lang = player.currentTrackGroups[i].getFormat(0).language
                val id = player.currentTrackGroups[i].getFormat(0).id
                val trackFormat = player.currentTrackGroups[i].getFormat(0)
                Log.d("allTracks", trackFormat.toString())

                if (mimeType != null && mimeType.contains("audio/mp4") && id != null && lang != null) {
                    Log.d("audioTracks", "$mimeType $id $lang")
                    if (lang.equals(defaultAudioTrackName, ignoreCase = true)) {
                        defaultAudioTrackId = id
                    } else {
                        originalAudioTrackId = id
                    }
                }

                i++
            } while (i < trackGroups.length)
        }
    }





    // Walks every audio renderer, group and track, and sets a selection override for each format
    // whose id matches; with no mapped track info yet, nothing changes.
    private fun selectAudioTrack(audioTrackId: String){
        //applying the audioTrack settings
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo == null) {
            return
        }

        val rendererCount = mappedTrackInfo.rendererCount
        if (rendererCount > 0) {
            var i = 0
            do {
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(i)
                    val trackGroupsLength = trackGroups.length
                    if (trackGroupsLength > 0) {
                        var j = 0
                        do {
                            val trackGroup = trackGroups[j]
                            val trackGroupLength = trackGroup.length

                            if (trackGroupLength > 0) {
                                var k = 0
                                do {
                                    val trackFormat = trackGroup.getFormat(k)
                                    if (trackFormat!!.id.equals(audioTrackId)) {
                                        val builder = trackSelector.getParameters().buildUpon()
                                        // The override is keyed by renderer index and track group
                                        // array, and points at group j, track k within it.
                                        builder.setSelectionOverride(
                                            i, mappedTrackInfo.getTrackGroups(i),
                                            DefaultTrackSelector.SelectionOverride(j, k)
                                        )
                                        trackSelector.setParameters(builder)
                                    }
                                    k++
                                } while (k < trackGroupLength)
                            }
                            j++
                        } while (j < trackGroupsLength)
                    }
                }
                i++
            } while (i < rendererCount)
        }
    }

    // The remaining Player.EventListener callbacks below take no action.
    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSeekProcessed() {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    }

    // Buffering maps to waiting and ended moves to the next stream; the idle state is ignored.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> updateState(StreamVideoPlayer.STATE_WAITING)
            Player.STATE_READY -> {
                getAudioTracks()
                // The original track is used only when the option is on and the channel supports
                // it.
                if (isOriginalAudioOn && supportsOriginalAudio) {
                    originalAudioTrackId?.let { selectAudioTrack(it) }
                } else {
                    defaultAudioTrackId?.let { selectAudioTrack(it) }
                }
                progressWatcher.start();
                // Only the first ready after waiting records the duration and publishes ready,
                // which wakes the wait in playStream; player.duration may be C.TIME_UNSET when
                // unknown.
                if (state == StreamVideoPlayer.STATE_WAITING) {
                    stream!!.setDuration(player.duration)
                    updateState(StreamVideoPlayer.STATE_READY)
                }
            }
            Player.STATE_ENDED -> next()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // A stream that fell behind the live window or got an HTTP 404 counts as temporary, and
        // playback moves to the next stream.
        val cause = error.cause
        // Errors after which playback can continue with the next stream
        val isTempError = cause is BehindLiveWindowException ||
                (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 404)
        // Captured before next() replaces the stream, so error listeners receive the stream that
        // failed; the last argument is true only for errors that are not temporary.
        val failedStream = stream
        if (isTempError) {
            next()
        }
        errorListeners.forEach {
            it.onError(error, failedStream, !isTempError)
        }
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> Logger.e("onPlayerError TYPE_SOURCE", error.sourceException)
            ExoPlaybackException.TYPE_RENDERER -> Logger.e("onPlayerError TYPE_SOURCE", error.rendererException)
            ExoPlaybackException.TYPE_UNEXPECTED -> Logger.e("onPlayerError TYPE_UNEXPECTED", error.unexpectedException)
            else -> {
                Logger.e("onPlayerError", error);
            }
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Example: 1920 x 1080 with a pixel ratio of 1.0 gives about 1.78; a height of 0 falls
        // back to 1.0.
        aspectRatio = if (height == 0) 1.0f else width * pixelWidthHeightRatio / height

        currentDisplay?.apply {
            setAspectRatio(aspectRatio)
        }
    }

    override fun onRenderedFirstFrame() {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Stops playback and unbinds both surface kinds, so the player keeps no reference to the
        // destroyed surface.
        detach(null)
    }
    fun updateStreamType(){
        // "hls5" is used when nothing is stored; a change applies to the next play call and to
        // later currentPosition reads.
        streamType = localStorage.getString("StreamType","hls5")
    }

    // Runs after the property initializers declared above it, so trackSelector, period and
    // progressWatcher already exist here.
    init {
        updateStreamType();
        if (Build.VERSION.SDK_INT < 21) {
            val httpDataSourceFactory = OkHttpDataSourceFactory(OkHttpClient.Builder()
                .build(), "ExampleTv/Android")

            dataSourceFactory = DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory)
        } else {
            // Pre-21 devices get an OkHttp-backed source; others get the default HTTP source with
            // 8000 ms connect and read timeouts and cross-protocol redirects allowed. Both are
            // wrapped in DefaultDataSourceFactory, which also opens the file URIs used for local
            // streams.
            dataSourceFactory = DefaultHttpDataSourceFactory("ExampleTv/Android", bandwidthMeter, 8000, 8000, true).let {
                DefaultDataSourceFactory(context, bandwidthMeter, it)
            }
        }
        player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        // Registered here, after the player is built, so state, error and video size callbacks
        // reach this class.
        player.addListener(this)
        player.addVideoListener(this)

    }
}
