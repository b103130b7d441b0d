/*
 * List adapter that draws one community_cell row per entry in the social dialog. The selected tab
 * decides what backs the rows. On RB05 the rows come from the owner's wall messages, each a map
 * with uid, companyName, exp, text, id and ctime keys. On the other tabs they are user ids from
 * SocialDialog.currentList, with details looked up through the SocialManager. Row buttons carry
 * their target id in the view tag to listener classes that call back into the owning SocialDialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.util.HashMap;

public final class CommunityListAdapter extends BaseAdapter {
    /**
     * Emptied through clear(), which the list callbacks call just before invalidating the data
     * set.
     */
    HashMap cache = new HashMap();
    private Context context;
    final SocialDialog owner;

    public CommunityListAdapter(SocialDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final int getCount() {
        int count = 0;
        // The current tab is found by mapping the static tabIndex through the owner's
        // tabButtonIds. RB05 counts wall messages and any other tab counts currentList entries,
        // and a null source gives zero rows.
        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB05) {
            if (owner.messages != null) count = owner.messages.size();
        } else if (SocialDialog.currentList != null) {
            count = SocialDialog.currentList.size();
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Rows are bound by position inside getView, so no item object or stable id is supplied.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    public final void clear() {
        cache.clear();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // A cell is inflated only when there is no recycled view. Passing false leaves it
        // unattached so the list can add it itself.
        if (cell == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cell = inflater.inflate(R.layout.community_cell, parent, false);
        }

        TextView likesTextView = (TextView) cell.findViewById(R.id.likes);
        ImageView thumbimage = (ImageView) cell.findViewById(R.id.thumbimage);
        TextView nameTextView = (TextView) cell.findViewById(R.id.playername_caption);
        ImageView avatarImageView = (ImageView) cell.findViewById(R.id.image);
        TextView levelTextView = (TextView) cell.findViewById(R.id.lvltxt);
        ProgressBar friendreputation_pro = (ProgressBar) cell.findViewById(R.id.friendreputation_pro);

        // These are reset to visible on every bind because the RB05 branch hides them and a
        // recycled cell may still be hidden.
        thumbimage.setVisibility(View.VISIBLE);
        likesTextView.setVisibility(View.VISIBLE);
        friendreputation_pro.setVisibility(View.VISIBLE);

        GameState gs = GameState.getInstance();
        SocialManager social = gs.getSocial();
        String userId;
        String name;
        int exp;
        int status;
        // Stays 0 on the wall tab, where the reputation bar is hidden anyway.
        int friendlinessLevel = 0;

        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB05) {
            SocialDialog.noFriendsTextView.setVisibility(View.GONE);
            if (owner.messages == null) SocialDialog.noFriendsTextView.setVisibility(View.VISIBLE);

            userId = (String) owner.messages.get(position).get("uid");
            name = (String) owner.messages.get(position).get("companyName");
            // exp arrives as a string in the message map. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            exp = Integer.parseInt((String) owner.messages.get(position).get("exp"));
            status = social.getStatus(userId);
        } else {
            userId = (String) SocialDialog.currentList.get(position);
            // Outside the wall tab, the displayed name comes from getAvatarId for the id, and exp,
            // status and friendliness come from the SocialManager.
            name = social.getAvatarId(userId);
            exp = social.getExp(userId);
            status = social.getStatus(userId);
            friendlinessLevel = social.getFriendlinessLevelFor(userId);
        }

        nameTextView.setText(name);
        levelTextView.setText(String.valueOf(GameState.getInstance().getLevelForExp(exp)));

        // The friendliness level is scaled by 20, so level 3 sets the progress to 60.
        friendreputation_pro.setProgress(friendlinessLevel * 20);

        TextView wallMsg = (TextView) cell.findViewById(R.id.wall_message);
        wallMsg.setVisibility(owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB05 ? View.VISIBLE : View.GONE);

        Button but_removeFriend = (Button) cell.findViewById(R.id.but_removeFriend);
        // Shown on RB02 and RB05 and tagged with the row's user id. On RB05 it is retagged and
        // rewired below.
        but_removeFriend.setVisibility(owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB02 || owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB05 ? View.VISIBLE : View.GONE);
        but_removeFriend.setTag(userId);

        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB05) {
            likesTextView.setVisibility(View.INVISIBLE);
            friendreputation_pro.setVisibility(View.INVISIBLE);
            thumbimage.setVisibility(View.INVISIBLE);

            String message = (String) owner.messages.get(position).get("text");
            wallMsg.setText(message);

            // On the wall the same button works on the message: its tag becomes the message id, a
            // click goes to FriendProfileClickListener, and it shows only on the player's own
            // profile.
            but_removeFriend.setTag(owner.messages.get(position).get("id"));
            but_removeFriend.setVisibility(owner.ownProfile ? View.VISIBLE : View.GONE);
            but_removeFriend.setOnClickListener(new FriendProfileClickListener(this));
        } else {
            but_removeFriend.setOnClickListener(new FriendRemoveClickListener(this));
        }

        Button visitButton = (Button) cell.findViewById(R.id.soc_visit_but);
        visitButton.setTag(userId);
        visitButton.setOnClickListener(new CommunityVisitClickListener(this));

        Button giftButton = (Button) cell.findViewById(R.id.soc_gift_but);
        Button postButton = (Button) cell.findViewById(R.id.soc_post_but);
        TextView pending_text_view = (TextView) cell.findViewById(R.id.pending_text_view);
        Button btn_complain = (Button) cell.findViewById(R.id.btn_complain);
        TextView timestamp = (TextView) cell.findViewById(R.id.soc_text_timestamp);

        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB05) {
            pending_text_view.setVisibility(View.GONE);
            giftButton.setVisibility(View.INVISIBLE);
            postButton.setVisibility(View.INVISIBLE);
            // The complaint button shows only on the player's own wall, for messages written by
            // someone else, and is tagged with the message id.
            btn_complain.setVisibility(owner.ownProfile && !owner.profile.getPlayerId().equals(userId) ? View.VISIBLE : View.GONE);
            btn_complain.setTag(owner.messages.get(position).get("id"));
            btn_complain.setOnClickListener(new ComplainClickListener(this));
            timestamp.setVisibility(View.VISIBLE);
            // ctime is in seconds. Multiplying by 1000 gives the milliseconds formatTimeAgo takes,
            // so "60" becomes 60000.
            timestamp.setText(GameUtils.formatTimeAgo(Long.parseLong((String) owner.messages.get(position).get("ctime")) * 1000L));
        } else {
            likesTextView.setText(String.valueOf(GameState.getInstance().getSocial().isFriend(userId)));
            btn_complain.setVisibility(View.GONE);
            timestamp.setVisibility(View.GONE);
            // Status 2 shows the pending caption and makes the gift and post buttons INVISIBLE, so
            // they keep their layout space.
            pending_text_view.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            giftButton.setVisibility(status != 2 ? View.VISIBLE : View.INVISIBLE);
            postButton.setVisibility(status != 2 ? View.VISIBLE : View.INVISIBLE);

            // Statuses 0 and 1 attach different gift and post listeners. Status 3 switches the
            // backgrounds to accept and decline. Status 2 and any other value set no listener or
            // background, so a recycled cell keeps its earlier ones.
            switch (status) {
                case 0:
                    giftButton.setBackgroundResource(R.drawable.gift);
                    postButton.setBackgroundResource(R.drawable.message);
                    postButton.setOnClickListener(new MessageClickListener(this, userId));
                    giftButton.setVisibility(View.VISIBLE);
                    giftButton.setOnClickListener(new CommunityGiftClickListener(this, userId));
                    postButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    giftButton.setBackgroundResource(R.drawable.gift);
                    postButton.setBackgroundResource(R.drawable.message);
                    postButton.setOnClickListener(new TextActionClickListener(this, userId));
                    giftButton.setVisibility(View.VISIBLE);
                    giftButton.setOnClickListener(new TextTapClickListener(this, userId));
                    postButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    giftButton.setOnClickListener(new DelayedActionClickListener(this, userId));
                    giftButton.setBackgroundResource(R.drawable.accept);
                    postButton.setOnClickListener(new RequestDeclineClickListener(this, userId));
                    postButton.setBackgroundResource(R.drawable.decline);
                    break;
                default:
                    break;
            }
        }

        // Visit is hidden on the player's own row, and also for the user whose cached map is
        // currently loaded.
        if (!GameState.getInstance().getSocial().getPlayerId().equals(userId)) {
            visitButton.setVisibility(View.VISIBLE);
            if (GameState.getInstance().isUsingCachedMap() && userId.equals(GameState.getInstance().getSocialUserId())) {
                visitButton.setVisibility(View.GONE);
            }
        } else {
            visitButton.setVisibility(View.GONE);
        }

        // This runs after every branch above, so the post button ends up GONE in each row whatever
        // the status switch set.
        postButton.setVisibility(View.GONE);

        // The avatar image is picked from the user's nick through GameState.getFaceDrawable.
        int socialFaceId = GameState.getFaceDrawable(social.getNick(userId));
        avatarImageView.setImageResource(socialFaceId);

        return cell;
    }
}
