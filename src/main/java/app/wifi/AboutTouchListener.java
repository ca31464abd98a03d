/*
 * Handles touches on the about screen's buttons and on a list popup, with kind choosing the
 * branch. For kinds 0 to 4 the target is cast to WifSigSpAbb. A press swaps the button's
 * background to its pressed image, and a release swaps it back and then opens a web page, a store
 * listing, a video link, a share chooser or a mail chooser. Those kinds return true, so the button
 * consumes the whole gesture. Any other kind casts the target to ListPopupWindow and returns
 * false, so the event goes on to other handlers.
 */
package app.wifi;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ShareCompat;

import com.valrolio.wifisignalscope.R;
import com.valrolio.wifisignalscope.WifSigSpAbb;

import java.util.ArrayList;

/**
 * Touch handler for WifSigSpAbb's buttons (kinds 0 to 4); any other kind treats the target as
 * a ListPopupWindow.
 */
public final class AboutTouchListener implements View.OnTouchListener {
    /**
     * The activity or popup the handler acts on. Its runtime type must match what kind expects, or
     * the casts in onTouch throw ClassCastException.
     */
    public final Object target;
    /**
     * Kinds 0 to 4 are buttons; any other value means the popup branch.
     */
    public final int kind;

    public AboutTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object context = target;
        // In every kind ACTION_DOWN shows the pressed image and ACTION_UP restores it and launches.
        switch (kind) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSigSpAbb)context).webButton.setBackgroundResource(R.drawable.webk);
                } else if( event.getAction() == MotionEvent.ACTION_UP) {
                    WifSigSpAbb actx = (WifSigSpAbb) context;
                    actx.webButton.setBackgroundResource(R.drawable.web);
                    // The URL comes from a string resource, so changing the web link needs no
                    // change here.
                    String url = actx.getString(R.string.strmweb);
                    actx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSigSpAbb)context).adsButton.setBackgroundResource(R.drawable.adsk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    WifSigSpAbb actx = (WifSigSpAbb) context;
                    actx.adsButton.setBackgroundResource(R.drawable.ads);
                    try {
                        // The market scheme opens the store app directly. If no activity handles
                        // it, startActivity throws ActivityNotFoundException and the catch retries
                        // with the store's https page for the same package.
                        actx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + actx.proPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        actx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + actx.proPackageName)));
                    }
                }
                return true;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((WifSigSpAbb)context).videoButton.setBackgroundResource(R.drawable.cttubek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    WifSigSpAbb actx = (WifSigSpAbb) context;
                    actx.videoButton.setBackgroundResource(R.drawable.cttube);
                    // tubeUrl is read from the activity at release time, so it must already be set
                    // when the button is tapped.
                    actx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actx.tubeUrl)));
                }
                return true;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSigSpAbb)context).shareButton.setBackgroundResource(R.drawable.ctsharek);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    WifSigSpAbb actx = (WifSigSpAbb) context;
                    actx.shareButton.setBackgroundResource(R.drawable.ctshare);
                    // The builder's fields are used directly. The type, chooser title and text are
                    // written into its intent, and the block below turns that intent into a
                    // chooser.
                    ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(actx);
                        Intent intent = builder.mIntent;
                        intent.setType("text/plain");
                        builder.mChooserTitle = "Chooser title";
                        // Shares the store page for this app's own package, not the proPackageName
                        // that kind 1 opens.
                        intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("http://play.google.com/store/apps/details?id=" + actx.getPackageName()));
                    Intent shareIntent = builder.mIntent;
                    {
                        // Nothing in this flow adds an address or a stream before here. So the
                        // three address checks have nothing to merge, and the share leaves as a
                        // plain ACTION_SEND carrying only text.
                        Context builderContext = builder.mContext;
                        ArrayList to = builder.mToAddresses;
                        boolean multiple;
                        // The email, CC and BCC lists are combined into the intent under their keys,
                        // then cleared.
                        if (to != null) {
                            builder.combineArrayExtra(Intent.EXTRA_EMAIL, to);
                            builder.mToAddresses = null;
                        }
                        to = builder.mCcAddresses;
                        if (to != null) {
                            builder.combineArrayExtra(Intent.EXTRA_CC, to);
                            builder.mCcAddresses = null;
                        }
                        to = builder.mBccAddresses;
                        if (to != null) {
                            builder.combineArrayExtra(Intent.EXTRA_BCC, to);
                            builder.mBccAddresses = null;
                        }
                        // A stream list with more than one entry switches to ACTION_SEND_MULTIPLE;
                        // otherwise a single ACTION_SEND is built.
                        to = builder.mStreams;
                        // Example: one stream keeps ACTION_SEND with that Uri as EXTRA_STREAM,
                        // while two or more switch to ACTION_SEND_MULTIPLE with the whole list.
                        if (to != null && to.size() > 1) {
                            multiple = true;
                        } else {
                            multiple = false;
                        }
                        if (!multiple) {
                            shareIntent.setAction(Intent.ACTION_SEND);
                            if (to == null || to.isEmpty()) {
                                // With no stream, the stream extra, clip data and read grant are
                                // dropped.
                                shareIntent.removeExtra(Intent.EXTRA_STREAM);
                                shareIntent.setClipData(null);
                                // Clears only the read-grant bit; every other flag on the intent
                                // is kept.
                                shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) to.get(0));
                            }
                        } else {
                            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, to);
                        }
                        // Attach every stream as clip data and grant read access to it
                        if (to != null && !to.isEmpty()) {
                            // The text and HTML text are read back so the first clip item carries
                            // them together with the first stream.
                            CharSequence text = shareIntent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                            String htmlText = shareIntent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                            String[] type = new String[1];
                            type[0] = shareIntent.getType();
                            Uri uri = (Uri) to.get(0);
                            ClipData clip = new ClipData(null, type, new ClipData.Item(text, htmlText, null, uri));

                            int tot = to.size();
                            int k;

                            // Starts at 1 because item 0 already holds the first stream. With
                            // three streams the clip ends with items for indexes 0, 1 and 2.
                            for (k = 1; k < tot; k++) {
                                Uri stream = (Uri) to.get(k);
                                clip.addItem(new ClipData.Item(stream));
                            }

                            shareIntent.setClipData(clip);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // Launches from the builder's context, with its chooser title.
                        builderContext.startActivity(Intent.createChooser(shareIntent, builder.mChooserTitle));
                    }
                }
                return true;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((WifSigSpAbb)context).mailButton.setBackgroundResource(R.drawable.ctmailk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    WifSigSpAbb actx = (WifSigSpAbb) context;
                    actx.mailButton.setBackgroundResource(R.drawable.ctmail);
                    // A fixed mailto target with a subject prefix and an empty body, wrapped in a
                    // chooser so the user picks the mail app.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@app.example", null));
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "wifisignalscope:");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                    actx.startActivity(Intent.createChooser(sendIntent, "Send email..."));
                }
                return true;
            default:
                // The coordinates are relative to the touched view and truncated to whole pixels.
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final int action = event.getAction();

                // A press inside the showing popup schedules its runnable, a release cancels it
                if (action == MotionEvent.ACTION_DOWN) {
                    final ListPopupWindow that = (ListPopupWindow) context;
                    PopupWindow c;
                    // A press counts only while the popup is showing and the point lies within [0,
                    // width) by [0, height). With width 300, x = 299 is inside and x = 300 is not.
                    if ((c = that.mPopup) != null && c.isShowing() && x >= 0 && x < that.mPopup.getWidth() && y >= 0 && y < that.mPopup.getHeight()) {
                        // The popup's resize runnable runs after 250 ms unless a release arrives
                        // first and removes it.
                        that.mHandler.postDelayed(that.mResizePopupRunnable, 250);
                        return false;
                    }
                } 
                if (action == MotionEvent.ACTION_UP) {
                    final ListPopupWindow that = (ListPopupWindow) context;
                    // Runs on every release, whether or not a callback was queued. Removing one
                    // that is not queued does nothing.
                    that.mHandler.removeCallbacks(that.mResizePopupRunnable);
                    return false;
                }
                // Other actions, such as a move, reach here without touching the handler.
                return false;
        }
    }
}
