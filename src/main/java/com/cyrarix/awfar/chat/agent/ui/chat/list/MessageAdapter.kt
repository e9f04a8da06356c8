/*
 * Renders a chat conversation in a RecyclerView. Each row gets a layout chosen from two things:
 * whether the message was sent by the current user, and the message's ChatType. Quoted text
 * messages get their own layout. The layout resource id doubles as the view type, so
 * onCreateViewHolder maps it straight back to a holder class, and onBindViewHolder then dispatches
 * on that holder's class. Every holder is an inner class sharing the adapter's data list, click
 * listener and phone-number pattern. Audio rows run a CountDownTimer that advances their position
 * display; it is cancelled on rebind and on recycling.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.list

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.db.message.Data
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.cyrarix.awfar.chat.agent.common.utils.ChatType
import com.cyrarix.awfar.chat.agent.common.utils.DateTimeUtils
import com.cyrarix.awfar.chat.agent.common.utils.Util
import com.cyrarix.awfar.chat.agent.common.utils.image_loading.loadImage
import com.cyrarix.awfar.chat.agent.common.utils.image_loading.loadImageWithPlaceHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import timber.log.Timber
import java.util.Calendar
import java.util.regex.Pattern

/**
 * The quoted-text, image, video and document holders call listener directly from their click
 * handlers, while the audio holder receives it through its constructor.
 */
class MessageAdapter(val listener: OnItemClicked, val gson: Gson) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matches an optional plus, a digit, 8 to 15 digits or spaces, then a final digit, so a match
     * spans 10 to 17 characters; for example "0123 456 789" matches whole. It is compiled only on
     * the first contact row bind.
     */
    private val pattern by lazy { Pattern.compile("\\+?\\d[\\d\\s]{8,15}\\d") }
    private val calendar: Calendar = Calendar.getInstance()


    /**
     * Holders read this list by adapterPosition. moreData inserts at the front and addMessage
     * appends at the end. It is public and mutable, so changes made to it directly produce no
     * change notification.
     */
    val data = ArrayList<Message>()

    /**
     * A position outside data throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Message {
        return data[position]
    }

    /**
     * Replaces the whole list and rebinds every visible row, because no diff is computed; an empty
     * list clears the chat.
     */
    fun addData(message: List<Message>) {
        data.clear()
        data.addAll(message)
        notifyDataSetChanged()
    }

    /**
     * Prepending shifts existing rows by message.size. For example, with 20 loaded and 10
     * prepended, the former first row moves to index 10, which is exactly the range
     * notifyItemRangeInserted(0, size) reports.
     */
    fun moreData(message: List<Message>) {
        data.addAll(0, message)
        notifyItemRangeInserted(0, message.size)
    }

    /**
     * The index is taken after the add, so with 5 existing messages the new one is reported at
     * index 5.
     */
    fun addMessage(message: Message) {
        data.add(message)
        notifyItemInserted(data.size - 1)
    }

    /**
     * Returns a layout resource id rather than a small integer, and onCreateViewHolder inflates
     * that id directly. A type that matches none of the cases gets item_time_layout on both sides,
     * so date separators and unknown types share one row kind.
     */
    override fun getItemViewType(position: Int): Int {
        // Only fromMe == true takes the sender branch; a null fromMe is rendered as received.
        return if (getItem(position).fromMe == true) {
            return when (ChatType.match(getItem(position).type)) {
                // A null isQuotedMessage counts as not quoted, so the plain text layout is used.
                ChatType.ChatType.CHAT -> if (getItem(position).isQuotedMessage == true)
                    R.layout.item_message_replay_sender
                else
                    R.layout.item_message_text_sender
                ChatType.ChatType.IMAGE -> R.layout.item_message_image_sender
                ChatType.ChatType.VIDEO -> R.layout.item_message_video_sender
                ChatType.ChatType.AUDIO -> R.layout.item_message_audio_sender
                ChatType.ChatType.DOCUMENT -> R.layout.item_message_attachement_sender
                ChatType.ChatType.LOCATION -> R.layout.item_message_location_sender
                ChatType.ChatType.CONTACT -> R.layout.item_message_contact_sender
                else -> {
                    R.layout.item_time_layout
                }
            }
        } else {
            // Mirrors the sender branch case for case, but with the receiver layouts.
            return when (ChatType.match(getItem(position).type)) {
                ChatType.ChatType.CHAT -> if (getItem(position).isQuotedMessage == true)
                    R.layout.item_message_replay_reciever
                else
                    R.layout.item_message_text_reciever
                ChatType.ChatType.IMAGE -> R.layout.item_message_image_reciever
                ChatType.ChatType.VIDEO -> R.layout.item_message_video_reciever
                ChatType.ChatType.AUDIO -> R.layout.item_message_audio_reciever
                ChatType.ChatType.DOCUMENT -> R.layout.item_message_attachement_reciever
                ChatType.ChatType.LOCATION -> R.layout.item_message_location_reciever
                ChatType.ChatType.CONTACT -> R.layout.item_message_contact_reciever
                else -> {
                    R.layout.item_time_layout
                }
            }

        }
    }

    /**
     * Each branch inflates viewType itself as the layout, with attachToRoot false because
     * RecyclerView attaches the view. The trailing else also builds a DateMessageViewHolder, which
     * needs an R.id.date view in whatever layout it inflates.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_message_text_sender, R.layout.item_message_text_reciever -> TextMessage(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_message_replay_sender, R.layout.item_message_replay_reciever -> TextMessageReplay(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            // The audio holder takes the listener as a constructor argument; the other holders
            // reach the adapter's listener as inner classes.
            R.layout.item_message_audio_sender, R.layout.item_message_audio_reciever -> AudioViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false),
                listener
            )

            R.layout.item_message_attachement_sender, R.layout.item_message_attachement_reciever -> DocumentMessage(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_message_image_sender, R.layout.item_message_image_reciever -> ImageMessage(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_message_location_sender, R.layout.item_message_location_reciever -> LocationMessage(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_message_video_sender, R.layout.item_message_video_reciever -> VideoMessage(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_message_contact_sender, R.layout.item_message_contact_reciever -> ContactMessage(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_time_layout -> DateMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            else -> DateMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

        }
    }

    /**
     * Dispatch follows the holder's class, which onCreateViewHolder fixed from the layout id; a
     * holder matching none of the cases is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextMessage -> holder.bind(getItem(position))
            is ImageMessage -> holder.bind(getItem(position))
            is DocumentMessage -> holder.bind(getItem(position))
            is VideoMessage -> holder.bind(getItem(position))
            is LocationMessage -> holder.bind(getItem(position))
            is ContactMessage -> holder.bind(getItem(position))
            is AudioViewHolder -> holder.bind(getItem(position))
            is TextMessageReplay -> holder.bind(getItem(position))
            is DateMessageViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A recycled audio row stops its countdown, which would otherwise go on updating its views.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? AudioViewHolder)?.countDownTimer?.cancel()
    }

    companion object {
        const val TO_ME: Int = 0
        const val FROM_ME: Int = 1
    }

    /**
     * Separator row that shows the day of a message's time.
     */
    inner class DateMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateTime: TextView = itemView.findViewById(R.id.date)

        fun bind(message: Message) {
            // time is in seconds, so it is multiplied by 1000 to get milliseconds. Today's date
            // shows the today string; any other day falls back to DateUtils' relative span string
            // without a preposition. A null time leaves the text unchanged.
            message.time?.let { timeStamp ->
                dateTime.text =
                    if (DateUtils.isToday(timeStamp * 1000)) itemView.context.getString(R.string.today) else DateUtils.getRelativeTimeSpanString(
                        itemView.context,
                        timeStamp * 1000,
                        false
                    )

            }
        }

    }

    /**
     * Text row: a body longer than 150 characters is cut short with a see-more link, and tapping
     * the body toggles between the short and full forms.
     */
    inner class TextMessage(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val body: TextView = itemView.findViewById(R.id.message_body_tv)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        init {
            // The toggle state is read from how the rendered text ends, not from a stored flag, so
            // the see_more and see_less strings must stay at the very end. The full body comes
            // from data at adapterPosition.
            body.setOnClickListener {
                if (body.text.endsWith(itemView.context.getString(R.string.see_more))) {
                    // Expanded form: the full body plus an underlined blue see_less, joined with
                    // two_strings and parsed as HTML in legacy mode, so any markup inside the body
                    // is interpreted too.
                    body.text = HtmlCompat.fromHtml(
                        itemView.context.getString(
                            R.string.two_strings, data[adapterPosition].body,
                            "<font color='blue'> <u>" + itemView.context.getString(
                                R.string.see_less
                            ) + "</u></font>"
                        ), 0
                    )
                } else if (body.text.endsWith(itemView.context.getString(R.string.see_less))) {
                    // Collapsed form: the first 150 characters, "..." and see_more. substring(0,
                    // 150) needs at least 150 characters, which holds here because only bodies
                    // longer than 150 ever got a link.
                    body.text = HtmlCompat.fromHtml(
                        itemView.context.getString(
                            R.string.two_strings,
                            data[adapterPosition].body?.substring(0, 150),
                            "...<font color='blue'> <u>" + itemView.context.getString(
                                R.string.see_more
                            ) + "</u></font>"
                        ), 0
                    )
                }
            }
        }

        fun bind(message: Message) {
            // A 200-character body shows characters 0 to 149 followed by the link, while a body of
            // exactly 150 characters is shown in full.
            if (message.body.isNullOrEmpty().not() && message.body!!.length > 150) {
                body.text = HtmlCompat.fromHtml(
                    itemView.context.getString(
                        R.string.two_strings,
                        message.body?.substring(0, 150),
                        "...<font color='blue'> <u>" + itemView.context.getString(R.string.see_more) + "</u></font>"
                    ), 0
                )
            } else {
                // Short bodies are set as plain text with no link. Neither endsWith check then
                // passes, so tapping does nothing.
                body.text = message.body
            }
            // A recycled row shows no earlier message's agent.
            agentName.text = ""
            // user is a Gson JsonElement; a name appears, formatted with replay_by, only when it
            // is an object with a "name" member.
            message.user?.let {
                if (it.isJsonObject && it.asJsonObject.has("name")) {
                    agentName.text =
                        itemView.context.getString(R.string.replay_by, it.asJsonObject.get("name").asString)
                }
            }

            // A null time leaves the previous row's time text in place.
            message.time?.let {
                time.text = DateTimeUtils.convertTimeStampToStringHours(it)
            }
        }

    }

    /**
     * Reply row: the body text plus a preview of the quoted message. Media types show an icon or a
     * thumbnail; anything else shows the quoted text. A tap anywhere on the row reports the
     * message.
     */
    inner class TextMessageReplay(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val messageImage: ImageView = itemView.findViewById(R.id.replayType)
        private val replayMessage: TextView = itemView.findViewById(R.id.replayied_message_tv)
        private val body: TextView = itemView.findViewById(R.id.message_body_tv)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        /**
         * Set on bind, so a tap before the first bind does nothing.
         */
        private var message: Message? = null
        init {
            itemView.setOnClickListener {
                message?.let {
                    listener.onClick(it)
                }
            }
        }

        fun bind(item: Message) {
            this.message = item
            val message = item
            // Visibility is reset on every bind, because a recycled row may still be showing the
            // text preview.
            messageImage.visibility = View.VISIBLE
            replayMessage.visibility = View.GONE
            message.run {
                // Sizes the preview to 500x500 pixels centre-cropped for quoted images, and to
                // 150x150 centre-inside otherwise. If the quote or its type is null, the sizing
                // from the previous row is kept.
                quoteMessage?.let {
                    it.type?.let {
                        if (ChatType.ChatType.IMAGE == ChatType.match(it)) {
                            messageImage.scaleType = ImageView.ScaleType.CENTER_CROP
                            val lp = messageImage.layoutParams
                            lp.height = 500
                            lp.width = 500
                            messageImage.layoutParams = lp
                        } else {
                            messageImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            val lp = messageImage.layoutParams
                            lp.height = 150
                            lp.width = 150
                            messageImage.layoutParams = lp
                        }
                    }
                }
                // Every type without a case here, CHAT included, hides the image and shows the
                // quoted text instead.
                when (ChatType.match(quoteMessage?.type)) {
                    ChatType.ChatType.AUDIO -> {
                        messageImage.setImageResource(R.drawable.ic_voicemail_24)
                    }
                    ChatType.ChatType.CONTACT -> {
                        messageImage.setImageResource(R.drawable.ic_contact_phone_24)

                    }
                    ChatType.ChatType.IMAGE -> {
                        // The quoted image's body is the source handed to loadImage. A null body
                        // leaves the recycled image in place.
                        quoteMessage?.body?.let {
                            messageImage.loadImage(it)
                        }
                    }
                    ChatType.ChatType.DOCUMENT -> {
                        messageImage.setImageResource(R.drawable.ic_file_24)
                    }
                    ChatType.ChatType.VIDEO -> {
                        messageImage.setImageResource(R.drawable.ic_play_36)

                    }
                    ChatType.ChatType.LOCATION -> {
                        messageImage.setImageResource(R.drawable.ic_location_on_24)
                    }
                    else -> {
                        messageImage.visibility = View.GONE
                        replayMessage.visibility = View.VISIBLE
                    }
                }
                // Set whatever the quoted type, though it is visible only for types that reach the
                // else case.
                replayMessage.text = message.quoteMessage?.body
                Timber.v("this is replay message : %s", message.quoteMessage?.body)

                agentName.text = ""
                message.user?.let {
                    if (it.isJsonObject && it.asJsonObject.has("name")) {
                        agentName.text =
                            itemView.context.getString(R.string.replay_by, it.asJsonObject.get("name").asString)
                    }
                }


                // Qualified because inside message.run the bare names body and time resolve to
                // Message's properties before the holder's views.
                this@TextMessageReplay.body.text = message.body

                message.time?.let {
                    this@TextMessageReplay.time.text = DateTimeUtils.convertTimeStampToStringHours(it)
                }
            }


        }

    }

    /**
     * Image row: body is the image source and caption is optional text under it; tapping the image
     * reports the message.
     */
    inner class ImageMessage(itemView: View) : BaseViewHolder<Message>(itemView) {
        private val image: ShapeableImageView = itemView.findViewById(R.id.message_body_tv)
        private val body: TextView = itemView.findViewById(R.id.message_body)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        private var message: Message? = null

        init {
            image.setOnClickListener {
                message?.let {
                    listener.onClick(it)
                }
            }
        }

        override fun bind(item: Message) {
            this.message = item
            // With a null body the image view keeps whatever was loaded before.
            item.body?.let {
                image.loadImageWithPlaceHolder(it)
            }

            // A blank caption hides the text view, so no empty text area is left under the image.
            if (item.caption.isNullOrBlank()) {
                body.visibility = View.GONE
            } else {
                body.visibility = View.VISIBLE
                body.text = item.caption
            }

            item.run {
                agentName.text = ""
                user?.let {
                    if (it.isJsonObject && it.asJsonObject.has("name")) {
                        agentName.text =
                            itemView.context.getString(R.string.replay_by, it.asJsonObject.get("name").asString)
                    }
                }

                time?.let {
                    this@ImageMessage.time.text = DateTimeUtils.convertTimeStampToStringHours(it)
                }
            }
        }

    }

    /**
     * Video row: Glide loads body into the image view, with a thumbnail request for the same
     * source; caption is shown as text, and tapping the image reports the message.
     */
    inner class VideoMessage(itemView: View) : BaseViewHolder<Message>(itemView) {
        private val image: ShapeableImageView = itemView.findViewById(R.id.message_body_tv)
        private val body: TextView = itemView.findViewById(R.id.message_body)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        private var message: Message? = null

        init {
            image.setOnClickListener {
                message?.let {
                    listener.onClick(it)
                }
            }
        }

        override fun bind(item: Message) {
            this.message = item
            // An exception while building the Glide request is logged, so the rest of the bind
            // still fills the name and time.
            try {
                Glide.with(itemView.context).load(item.body)
                    .thumbnail(Glide.with(itemView).load(item.body))
                    .into(image)
            } catch (e: Exception) {
                Timber.e(e)
            }

            item.run {
                agentName.text = ""
                user?.let {
                    if (it.isJsonObject && it.asJsonObject.has("name")) {
                        agentName.text =
                            itemView.context.getString(R.string.replay_by, it.asJsonObject.get("name").asString)
                    }
                }

                // caption is set as is; a null clears the text, and unlike ImageMessage the view
                // stays visible.
                this@VideoMessage.body.text = caption

                time?.let {
                    this@VideoMessage.time.text = DateTimeUtils.convertTimeStampToStringHours(it)
                }
            }


        }
    }

    /**
     * Document row: caption chooses the icon through Util.getChatFileAssets, and the last path
     * segment of body is shown as the file name. Tapping the icon reports the message.
     */
    inner class DocumentMessage(itemView: View) : BaseViewHolder<Message>(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.message_body_tv)
        private val body: TextView = itemView.findViewById(R.id.message_body)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        private var message: Message? = null

        init {
            image.setOnClickListener {
                message?.let {
                    listener.onClick(it)
                }
            }
        }

        override fun bind(item: Message) {
            this.message = item
            // A null or blank caption keeps the icon from the previous row.
            item.caption?.let {
                if (it.isBlank().not())
                    image.setImageResource(Util.getChatFileAssets(it))
            }

            // For example, "files/docs/report.pdf" shows "report.pdf"; a body with no slash is
            // shown whole, and a null body shows empty.
            body.text = item.body?.substringAfterLast("/") ?: ""

            item.run {
                agentName.text = ""
                user?.let {
                    if (it.isJsonObject && it.asJsonObject.has("name")) {
                        agentName.text =
                            itemView.context.getString(R.string.replay_by, it.asJsonObject.get("name").asString)
                    }
                }
                time?.let {
                    this@DocumentMessage.time.text = DateTimeUtils.convertTimeStampToStringHours(it)
                }
            }


        }
    }

    /**
     * Location row: a fixed map drawable that opens a directions view for the message's
     * coordinates when tapped.
     */
    inner class LocationMessage(itemView: View) : BaseViewHolder<Message>(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.message_body_tv)
        private val body: TextView = itemView.findViewById(R.id.message_body)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        /**
         * Holds the coordinates for the tap handler. Inside this holder, the name data means this
         * field and not the adapter's list.
         */
        private var data: Data? = null

        init {
            image.setOnClickListener {
                data?.let {
                    // The destination is "latitude,longitude", for example "12.5,-7.25". The
                    // system then chooses which app handles the ACTION_VIEW intent. With no data,
                    // a tap does nothing.
                    val uri = Uri.parse(
                        "http://maps.google.com/maps?daddr=${it.latitude},${it.longitude}"
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    itemView.context.startActivity(intent)
                }
            }
        }

        override fun bind(item: Message) {
            data = item.data
            // The same map drawable is shown for every location; the coordinates are used only on
            // tap.
            image.setImageResource(R.drawable.map)
            agentName.text = ""
            if (item.user != null) {
                if (item.user?.isJsonObject == true && item.user.asJsonObject.has("name")) {
                    agentName.text =
                        itemView.context.getString(R.string.replay_by, item.user.asJsonObject.get("name").asString)
                }
            }
            item.time?.let {
                time.text = DateTimeUtils.convertTimeStampToStringHours(it)
            }
        }
    }

    /**
     * Contact row: shows the phone number that the adapter's pattern finds in the caption or body.
     */
    inner class ContactMessage(itemView: View) : BaseViewHolder<Message>(itemView) {
        private val body: TextView = itemView.findViewById(R.id.message_body_tv)
        private val time: TextView = itemView.findViewById(R.id.message_time_tv)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        /**
         * Only the first number found is shown. When both fields are non-blank, the body's matcher
         * replaces the caption's, so the caption is searched only when the body is blank. With no
         * match the text is empty. Exceptions are logged, not rethrown.
         */
        override fun bind(message: Message) {
            try {
                // For example, a caption of "Call 0123 456 789" with a blank body shows "0123 456
                // 789".
                var matcher = if (message.caption.isNullOrBlank().not()) {
                    pattern.matcher(message.caption ?: "")
                } else null

                if (message.body.isNullOrBlank().not()) {
                    matcher = pattern.matcher(message.body ?: "")
                }

                // find is called once, and group(0) is the whole match. For "Tel: 0123 456 789
                // ext" the greedy middle backs off from the trailing space, giving "0123 456 789".
                body.text = if (matcher?.find() == true) matcher.group(0) else ""
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }

            agentName.text = ""
            if (message.user != null) {
                if (message.user.isJsonObject && message.user.asJsonObject.has("name")) {
                    agentName.text =
                        itemView.context.getString(R.string.replay_by, message.user.asJsonObject.get("name").asString)
                }
            }

            message.time?.let {
                time.text = DateTimeUtils.convertTimeStampToStringHours(it)
            }
        }
    }

    /**
     * Audio row whose state comes entirely from message.audioInfo: position and duration in
     * milliseconds, plus loading and playing flags. Taps on the play icon go to clickListener, and
     * the row reflects any new state when it is rebound.
     */
    inner class AudioViewHolder(itemView: View, private val clickListener: OnItemClicked) :
        BaseViewHolder<Message>(itemView) {
        private val quotedMsgBodyTV: TextView = itemView.findViewById(R.id.quotedMsgBody_tv)
        private val timeTV: TextView = itemView.findViewById(R.id.message_time_tv)
        internal val positionTV: TextView = itemView.findViewById(R.id.position_tv)
        private val durationTv: TextView = itemView.findViewById(R.id.duration_tv)
        internal val audioSeekBar: SeekBar = itemView.findViewById(R.id.player_seekBar)
        private val playerIcon: AppCompatImageButton = itemView.findViewById(R.id.player_icon)
        private val loadingProgress: ProgressBar = itemView.findViewById(R.id.loading_progress)
        private val agentName: TextView = itemView.findViewById(R.id.agent_name)

        /**
         * Each audio row keeps its own countdown, so binding another row leaves a playing row's
         * position advancing.
         */
        internal var countDownTimer: CountDownTimer? = null

        init {
            // Consumes every touch so the bar cannot be dragged; it only displays progress.
            audioSeekBar.setOnTouchListener { _, _ -> true }

            playerIcon.setOnClickListener {
                // A row being removed has no position and nothing to play.
                val message = data.getOrNull(adapterPosition) ?: return@setOnClickListener
                // Taps are ignored while audioInfo reports loading.
                if (message.audioInfo?.isLoading != true)
                    clickListener.onClick(message)
            }
        }

        override fun bind(message: Message) {
            Timber.v("audio bind")
            // The caption is shown in the quoted-body view.
            quotedMsgBodyTV.text = message.caption
            positionTV.text = DateTimeUtils.stringForTime(
                message.audioInfo?.seekPosition
                    ?: 0L
            )
            message.time?.let {
                timeTV.text = DateTimeUtils.convertTimeStampToStringHours(it)
            }

            agentName.text = ""
            message.user?.let {
                if (it.isJsonObject && it.asJsonObject.has("name")) {
                    agentName.text =
                        itemView.context.getString(R.string.replay_by, it.asJsonObject.get("name").asString)
                }
            }

            // The seek bar counts in whole seconds. For example, a duration of 95,500 ms gives max
            // 95, and a position of 30,200 ms gives progress 30, since integer division truncates.
            audioSeekBar.max = ((message.audioInfo?.duration ?: 0) / 1000).toInt()
            audioSeekBar.progress = ((message.audioInfo?.seekPosition ?: 0) / 1000).toInt()
            // Cancelled before a new one may start, so a rebound row never runs two countdowns at
            // once.
            countDownTimer?.cancel()
            loadingProgress.visibility =
                if (message.audioInfo?.isLoading == true) View.VISIBLE else View.GONE
            // The countdown runs only while playing with a positive duration; otherwise the row
            // shows the play icon and a static position.
            if (message.audioInfo != null && message.audioInfo?.isPlaying == true) {
                playerIcon.setImageResource(R.drawable.ic_pause)
                if ((message.audioInfo?.duration ?: 0) > 0)
                    initCounter(
                        message.audioInfo?.seekPosition ?: 0L,
                        message.audioInfo?.duration ?: 0L,
                        message.messageId
                    )
            } else {
                playerIcon.setImageResource(R.drawable.ic_play)
            }
            // Shown when the duration is non-null and not negative, so zero still displays; a null
            // or negative duration hides the view.
            if (message.audioInfo?.duration != null && (message.audioInfo?.duration
                    ?: -1) >= 0
            ) {
                durationTv.visibility = View.VISIBLE
                durationTv.text =
                    DateTimeUtils.stringForTime(message.audioInfo?.duration ?: 0)
            } else {
                durationTv.visibility =
                    View.GONE
            }
        }

        /**
         * Counts down the remaining time, duration minus begin, in ticks of about one second.
         * Elapsed time on each tick is duration minus millisUntilFinished. For example, begin
         * 30,000 and duration 95,000 run for 65,000 ms, with progress moving from 30 toward 95.
         * Callbacks arrive on the thread that created the timer, here bind's UI thread.
         */
        private fun initCounter(begin: Long, duration: Long, messageId: String?) {
            Timber.v("audio initcounter")
            countDownTimer = object : CountDownTimer((duration - begin), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Timber.v(
                        "audio seek ${audioSeekBar == null}  ${millisUntilFinished / 1000} " + "${((duration - millisUntilFinished) / 1000).toInt()} " + "${
                            DateTimeUtils.convertTimeStampToStringHours(
                                duration - millisUntilFinished
                            )
                        }"
                    )
                    // The same elapsed value, in seconds, feeds the seek bar, and in milliseconds
                    // feeds the position text.
                    audioSeekBar.progress = ((duration - millisUntilFinished) / 1000).toInt()
                    positionTV.text = DateTimeUtils.stringForTime(
                        duration - millisUntilFinished
                    )
                }

                // Only the position text is reset; the seek bar keeps its last tick value and the
                // icon stays unchanged until the next bind.
                override fun onFinish() {
                    positionTV.text = "00:00"
                }
            }
            countDownTimer?.start()
        }

    }

}
