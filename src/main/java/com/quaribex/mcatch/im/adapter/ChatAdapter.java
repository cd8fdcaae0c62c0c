/*
 * Binds a list of chat Message objects to a RecyclerView through BaseQuickAdapter. A
 * MultiTypeDelegate turns each message's MsgType and side into one of thirteen view types, each
 * registered to its own layout, so the view ids that later code looks up depend on that choice.
 * For every row, convert fills the body-specific content, then the send-status and time views,
 * then registers child click ids that the adapter's child-click listener receives. The boolean
 * stored under "isvip" is read on each bind and decides the read-state icon and the
 * reading-permission reminder. createBaseViewHolder supplies ChatBaseViewHolder, whose hooks give
 * rows their own add and remove animations.
 */
package com.quaribex.mcatch.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import code.shiming.com.imageloader471.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bribenex.base.utils.DateUtils;
import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.R;
import com.quaribex.mcatch.im.bean.AudioMsgBody;
import com.quaribex.mcatch.im.bean.FileMsgBody;
import com.quaribex.mcatch.im.bean.ImageMsgBody;
import com.quaribex.mcatch.im.bean.Message;
import com.quaribex.mcatch.im.bean.MsgBody;
import com.quaribex.mcatch.im.bean.MsgSendStatus;
import com.quaribex.mcatch.im.bean.MsgType;
import com.quaribex.mcatch.im.bean.ReadMsgBody;
import com.quaribex.mcatch.im.bean.TextMsgBody;
import com.quaribex.mcatch.im.bean.VideoMsgBody;
import com.quaribex.mcatch.im.util.GlideUtils;
import com.quaribex.mcatch.im.widget.BubbleImageView;

import java.io.File;
import java.util.List;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Odd values are the variant for the user's own side ("right") and even values the other side.
     * Each one is paired with the layout constant of the matching name in the constructor.
     */
    public static final int TYPE_SEND_TEXT = 1;//发送文本
    public static final int TYPE_RECEIVE_TEXT = 2;//接收文本

    public static final int TYPE_SEND_IMAGE = 3;//发送图片
    public static final int TYPE_RECEIVE_IMAGE = 4;//接收图片

    public static final int TYPE_SEND_VIDEO = 5;//发送视频
    public static final int TYPE_RECEIVE_VIDEO = 6;//接收视频

    public static final int TYPE_SEND_FILE = 7;//发送文件
    public static final int TYPE_RECEIVE_FILE = 8;//接收文件

    public static final int TYPE_SEND_AUDIO = 9;//发送音频
    public static final int TYPE_RECEIVE_AUDIO = 10;//接收音频

    public static final int TYPE_SEND_LOCATION = 11;//发送位置图片
    public static final int TYPE_RECEIVE_LOCATION = 12;//接收位置图片

    public static final int TYPE_READ_PERMISSION = 13;//阅读权限提示

    /**
     * Layout resources that the constructor registers against the TYPE_ constants. Each layout
     * must contain the view ids that setContent and setStatus look up for that type.
     */
    public static final int SEND_TEXT = R.layout.item_text_send;
    public static final int RECEIVE_TEXT = R.layout.item_text_receive;

    public static final int SEND_IMAGE = R.layout.item_image_send;
    public static final int RECEIVE_IMAGE = R.layout.item_image_receive;

    public static final int SEND_VIDEO = R.layout.item_video_send;
    public static final int RECEIVE_VIDEO = R.layout.item_video_receive;

    public static final int SEND_FILE = R.layout.item_file_send;
    public static final int RECEIVE_FILE = R.layout.item_file_receive;

    public static final int SEND_AUDIO = R.layout.item_audio_send;
    public static final int RECEIVE_AUDIO = R.layout.item_audio_receive;

    public static final int SEND_LOCATION = R.layout.item_location_send;
    public static final int RECEIVE_LOCATION = R.layout.item_location_receive;

    public static final int REND_PAY_REMIND = R.layout.item_chat_remind_read;

    public long currentTime = 0L;


    public ChatAdapter(List<Message> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            public int getItemType(Message entity) {
                // getSenderId must not be null, because equals is called on it. For example, a
                // TEXT message from "right" maps to 1, which inflates item_text_send, while the
                // same message from any other sender maps to 2.
                boolean right = entity.getSenderId().equals("right");
                if (MsgType.TEXT == entity.getMsgType()) {
                    return right ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                } else if (MsgType.IMAGE == entity.getMsgType()) {
                    return right ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                } else if (MsgType.VIDEO == entity.getMsgType()) {
                    return right ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
                } else if (MsgType.FILE == entity.getMsgType()) {
                    return right ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
                } else if (MsgType.AUDIO == entity.getMsgType()) {
                    return right ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                } else if (MsgType.LOCATION == entity.getMsgType()) {
                    return right ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
                } else if (MsgType.READ == entity.getMsgType()) {
                    // Reading-permission rows ignore the sender and always use the single reminder
                    // layout.
                    return TYPE_READ_PERMISSION;
                }
                // Any other message type returns 0, which is not among the registered types.
                return 0;
            }
        });
        // Each registerItemType pairs a type value returned above with the layout that is inflated
        // for it.
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
                .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
                .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
                .registerItemType(TYPE_SEND_FILE, SEND_FILE)
                .registerItemType(TYPE_RECEIVE_FILE, RECEIVE_FILE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
                .registerItemType(TYPE_SEND_LOCATION, SEND_LOCATION)
                .registerItemType(TYPE_RECEIVE_LOCATION, RECEIVE_LOCATION)
                .registerItemType(TYPE_READ_PERMISSION, REND_PAY_REMIND)
        ;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item) {
        // The order is content, then status, then clicks. setStatus runs after setContent, so its
        // time text for ReadMsgBody rows is the final value.
        setContent(helper, item);
        setStatus(helper, item);
        setOnClick(helper, item);
    }

    /**
     * Returns the bivPic view of a BaseViewHolder, and null for any other holder class.
     */
    public static BubbleImageView getImageView(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            BubbleImageView rlImage = ((BaseViewHolder) holder).getView(R.id.bivPic);
            return rlImage;
        }
        return null;
    }


    /*
     * 设置发送状态
     */
    public final void setStatus(BaseViewHolder helper, Message message) {
        MsgBody body = message.getBody();
        // Text, audio, video and file bodies share one status branch. Image bodies, which location
        // messages also carry, get an identical branch below.
        if (body instanceof TextMsgBody || body instanceof AudioMsgBody
                || body instanceof VideoMsgBody || body instanceof FileMsgBody) {
            MsgSendStatus status = message.getSentStatus();
            // Only the user's own messages get indicators. For received rows these views are not
            // touched here.
            if (message.getSenderId().equals("right")) {
                if (status == MsgSendStatus.SENDING) {//发送中
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.mUnreadIv, false);
                } else if (status == MsgSendStatus.FAILED) {//发送失败
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true)
                            .setVisible(R.id.mUnreadIv, false);
                } else if (status == MsgSendStatus.SENT) {//发送成功
                    // A sent message shows the unread icon only when "isvip" is true. The icon
                    // image is set even when it stays hidden.
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.mUnreadIv, SPUtil.INSTANCE.getBoolean("isvip"));
                    helper.setImageResource(R.id.mUnreadIv, R.mipmap.icon_chat_unread);
                } else if (status == MsgSendStatus.READED) {//已读
                    // Read messages follow the same visibility rule as SENT but swap in the read
                    // icon.
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.mUnreadIv, SPUtil.INSTANCE.getBoolean("isvip"));
                    helper.setImageResource(R.id.mUnreadIv, R.mipmap.icon_chat_read);
                }
            }
        } else if (body instanceof ImageMsgBody) {
            if (message.getSenderId().equals("right")) {
                MsgSendStatus status = message.getSentStatus();
                if (status == MsgSendStatus.SENDING) {//发送中
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.mUnreadIv, false);
                } else if (status == MsgSendStatus.FAILED) {//发送失败
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, true)
                            .setVisible(R.id.mUnreadIv, false);
                } else if (status == MsgSendStatus.SENT) {//发送成功
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.mUnreadIv, SPUtil.INSTANCE.getBoolean("isvip"));
                    helper.setImageResource(R.id.mUnreadIv, R.mipmap.icon_chat_unread);
                } else if (status == MsgSendStatus.READED) {//已读
                    helper.setVisible(R.id.chat_item_progress, false)
                            .setVisible(R.id.chat_item_fail, false)
                            .setVisible(R.id.mUnreadIv, SPUtil.INSTANCE.getBoolean("isvip"));
                    helper.setImageResource(R.id.mUnreadIv, R.mipmap.icon_chat_read);
                }
            }
        }
        // The time view is made visible and filled only when the sent time is non-empty.
        if (!TextUtils.isEmpty(message.getSentTime())) {
            helper.setVisible(R.id.item_tv_time, true);
            helper.setText(R.id.item_tv_time, "" + message.getSentTime());
        }

        //非VIP显示阅读权限提示
        if (body instanceof ReadMsgBody) {
            // Both reminder views are shown only when "isvip" is false. Their time view is then
            // overwritten with the current time, replacing any sent time written just above.
            helper.setVisible(R.id.mQuestionRemindTitleTv, !SPUtil.INSTANCE.getBoolean("isvip"));
            helper.setVisible(R.id.mQuestionRemindTv, !SPUtil.INSTANCE.getBoolean("isvip"));
            helper.setText(R.id.item_tv_time, DateUtils.getCurrentTime());
        }
    }

    /*
     * 显示消息内容
     */
    public final void setContent(BaseViewHolder helper, Message message) {
        // The body is cast according to MsgType, so the body class must match it. A TEXT message
        // whose body is not a TextMsgBody throws ClassCastException. READ messages have no branch
        // and keep their layout's content.
        if (message.getMsgType().equals(MsgType.TEXT)) {
            TextMsgBody body = (TextMsgBody) message.getBody();
            helper.setText(R.id.chat_item_content_text, body.getMessage());
            SimpleDraweeView avatar = helper.getView(R.id.chat_item_header);
            avatar.setImageURI(body.getPortraitUri());
        } else if (message.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody body = (ImageMsgBody) message.getBody();
            // Images show the thumbnail URL, not the full image, in the bubble view.
            ImageLoader.getInstance().displayImage(mContext, body.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
            SimpleDraweeView avatar = helper.getView(R.id.chat_item_header);
            avatar.setImageURI(body.getPortraitUri());
        } else if (message.getMsgType().equals(MsgType.VIDEO)) {
            VideoMsgBody body = (VideoMsgBody) message.getBody();
            // The video thumbnail comes from the body's extra value and is loaded through
            // GlideUtils into bivPic.
            File vFile = new File(body.getExtra());
            if (vFile.exists()) {
                GlideUtils.loadChatImage(mContext, body.getExtra(), helper.getView(R.id.bivPic));
            } else {
                GlideUtils.loadChatImage(mContext, body.getExtra(), helper.getView(R.id.bivPic));
            }
            SimpleDraweeView avatar = helper.getView(R.id.chat_item_header);
            avatar.setImageURI(body.getPortraitUri());
        } else if (message.getMsgType().equals(MsgType.FILE)) {
            FileMsgBody body = (FileMsgBody) message.getBody();
            helper.setText(R.id.msg_tv_file_name, body.getDisplayName());
            // The size is shown as raw bytes with a "B" suffix, so 2048 reads "2048B".
            helper.setText(R.id.msg_tv_file_size, body.getSize() + "B");
            SimpleDraweeView avatar = helper.getView(R.id.chat_item_header);
            avatar.setImageURI(body.getPortraitUri());
        } else if (message.getMsgType().equals(MsgType.AUDIO)) {
            AudioMsgBody body = (AudioMsgBody) message.getBody();
            // The duration gets a double quote appended, so 12 reads 12".
            helper.setText(R.id.tvDuration, body.getDuration() + "\"");
            SimpleDraweeView avatar = helper.getView(R.id.chat_item_header);
            avatar.setImageURI(body.getPortraitUri());
        } else if (message.getMsgType().equals(MsgType.LOCATION)) {
            // Location messages reuse ImageMsgBody: the map thumbnail goes in bivPic and the
            // point-of-interest text goes in mPoiTv.
            ImageMsgBody body = (ImageMsgBody) message.getBody();
            ImageLoader.getInstance().displayImage(mContext, body.getThumbUrl(), (ImageView) helper.getView(R.id.bivPic));
            helper.setText(R.id.mPoiTv, body.getPoi());
            SimpleDraweeView avatar = helper.getView(R.id.chat_item_header);
            avatar.setImageURI(body.getPortraitUri());
        }
    }

    /*
     * 注册点击事件
     */
    public final void setOnClick(BaseViewHolder helper, final Message message) {
        MsgBody body = message.getBody();
        // Audio rows expose rlAudio, and image bodies (images and locations) expose bivPic. Every
        // row also exposes the fail icon, the reminder text and the avatar, so the listener tells
        // clicks apart by view id.
        if (body instanceof AudioMsgBody) {
            helper.addOnClickListener(R.id.rlAudio);
        } else if (body instanceof ImageMsgBody) {
            helper.addOnClickListener(R.id.bivPic);
        }

        helper.addOnClickListener(R.id.chat_item_fail)
                .addOnClickListener(R.id.mQuestionRemindTv, R.id.chat_item_header);
    }


    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        // Returning ChatBaseViewHolder lets the recyclerview-animators item animators call its
        // AnimateViewHolder hooks instead of their default animations.
        return new ChatBaseViewHolder(view);
    }

    public static class ChatBaseViewHolder extends BaseViewHolder implements AnimateViewHolder {
        public ChatBaseViewHolder(View view) {
            super(view);
        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Before an add animation, the row is shifted up by 30% of its height and made
            // transparent. For a 200px row, that is -60px at alpha 0.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        /**
         * Left empty, so removal starts from the row's current position and opacity.
         */
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener) {
            // Slides the row back to its laid-out position and fades it in over 300 ms. The
            // listener must be passed on so the animator learns when the add has finished.
            itemView.animate().translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener) {
            // Rotates the row about its Y axis by -0.3 times its height, in degrees, while fading
            // it out over 300 ms. For a 200px row, that is -60 degrees. The listener reports
            // completion so the row can be recycled.
            itemView.animate().rotationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

    }
}
