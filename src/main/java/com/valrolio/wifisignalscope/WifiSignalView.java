/*
 * Lays out Wi-Fi networks from a scan as squares whose side and height grow with signal percent,
 * colour-coded and labelled with their SSID, and draws a column of ten 10% bands at the right
 * edge. updateNetworks turns ScanResult lists into ScanData, keeps each known BSSID's horizontal
 * position, and calls layoutNetworks to place the rest at random non-overlapping x positions.
 * Touch input either filters the shown networks by band or selects a square, whose signal is
 * collected in a 60-sample history. onDraw plots that history as a line graph in a 150-pixel strip
 * at the bottom. networks holds what is drawn and hit-tested, while allNetworks keeps the full
 * latest scan as the source for filtering.
 */
package com.valrolio.wifisignalscope;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import androidx.core.content.ContextCompat;

import app.wifi.FadeInListener;
import app.wifi.PostedRunnable;
import app.wifi.ScanData;
import app.wifi.SignalComparator;
import app.wifi.WifiResultHandler;
import app.wifi.OnNetworkSelectedListener;

public class WifiSignalView extends View {
    public Paint labelBackgroundPaint;
    public Paint barPaint;
    public Paint textPaint;
    public Paint boxPaint;
    public Paint gridPaint, axisLabelPaint;
    /**
     * The subset that is drawn and hit-tested; a band tap replaces it with a filtered list and
     * each scan replaces it with every network again.
     */
    public final ArrayList<ScanData> networks = new ArrayList<>();
    public final WifiManager wifiManager;
    public static final int[] barColors = {Color.GREEN, Color.YELLOW, Color.RED};
    public OnNetworkSelectedListener listener;
    public Paint selectionPaint;
    /**
     * Compared by reference in onDraw and drawNetwork, so after each scan it is swapped for the
     * new object with the same BSSID.
     */
    public ScanData selectedNetwork;
    /**
     * Kept so that a new tap can remove it from the handler before another is posted.
     */
    public PostedRunnable pendingRunnable;
    public final Random random = new Random();
    public final Handler handler = new Handler();
    /**
     * Up to 60 signal percentages, oldest first; onDraw spaces them width/59 apart so that 60
     * samples span the full width.
     */
    public final ArrayList<Float> history = new ArrayList<>();
    public Paint graphPaint, labelPaint, bottomBandPaint;
    public Path graphPath;
    /**
     * Lower bound of the highlighted band; the start value of 100 matches no band (bands run 0 to
     * 90), so every bar starts dimmed.
     */
    public int rangeFilter = 100;
    public long lastTimestamp = 0;
    public final ArrayList<ScanData> allNetworks = new ArrayList<>();


    /**
     * Paints are built once here and reused on every draw; only the SSID paint in onDraw is
     * created per frame.
     */
    public WifiSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(36);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);


        boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);


        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));


        axisLabelPaint = new Paint();
        axisLabelPaint.setColor(Color.GRAY);
        axisLabelPaint.setTextAlign(Paint.Align.LEFT);
        axisLabelPaint.setTextSize(36);
        axisLabelPaint.setStyle(Paint.Style.FILL);


        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTextSize(32);
        labelPaint.setStyle(Paint.Style.FILL);


        labelBackgroundPaint = new Paint();
        labelBackgroundPaint.setColor(Color.WHITE);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        labelBackgroundPaint.setAlpha(230);

        selectionPaint = new Paint();
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.parseColor("#1DF51F"));
        selectionPaint.setStrokeWidth(4);
        selectionPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0)); // linha tracejada


        graphPaint = new Paint();
        graphPaint.setColor(Color.GREEN);
        graphPaint.setStyle(Paint.Style.STROKE);
        graphPaint.setStrokeWidth(3);
        graphPaint.setAntiAlias(true);

        bottomBandPaint = new Paint();
        bottomBandPaint.setColor(Color.argb(50, 0, 255, 0));
        bottomBandPaint.setStyle(Paint.Style.FILL);


        graphPath = new Path();

        ContextCompat.getDrawable(getContext(), R.drawable.ic_eye);

        // The service is taken from the application context rather than the view's own context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }


    // Métodos para desenhar as redes na tela
    public final void drawNetwork(Canvas canvas, ScanData network, int width) {
        // Networks that layoutNetworks has not yet placed are not drawn.
        if (network.bounds == null) return;

        // Thresholds are inclusive at the bottom: 70 is green, 55 is yellow and 39 is red.
        int color;
        if (network.signalPercent >= 70) {
            color = Color.parseColor("#4CAF50"); // green
        } else if (network.signalPercent >= 40) {
            color = Color.parseColor("#FFC107"); // yellow
        } else {
            color = Color.parseColor("#F44336"); // red
        }

        boxPaint.setColor(color);
        canvas.drawRect(network.bounds, boxPaint);

        String text = String.format("%.0f%%", network.signalPercent);
        float cx = network.bounds.centerX();
        // drawText positions by baseline, so adding a third of the text size roughly centres the
        // percent vertically.
        float cy = network.bounds.centerY() + textPaint.getTextSize() / 3;
        canvas.drawText(text, cx, cy, textPaint);

        // The dashed outline is drawn after the fill and the text so that it stays visible on top.
        if (network == selectedNetwork) {
            canvas.drawRect(network.bounds, selectionPaint);
        }
        String displayText = network.ssid;
        // Names longer than 15 characters are cut to 12 plus "...", which keeps labels at 15
        // characters at most.
        if (displayText.length() > 15) {
            displayText = displayText.substring(0, 12) + "...";
        }

        float textX = network.bounds.right + 10;
        float textY = network.bounds.centerY();
        float textWidth = labelPaint.measureText(displayText);

        // The label goes right of the square; if it would pass the width with a 20 px margin it
        // flips to the left, and if that goes below 0 it sits above the square's top-left corner.
        if (textX + textWidth + 20 > width) {
            textX = network.bounds.left - textWidth - 10;
            if (textX < 0) {
                textX = network.bounds.left;
                textY = network.bounds.top - 10;
            }
        }

        // The background pads the text by 5 px, and its top subtracts the text size because textY
        // is the baseline.
        RectF textBg = new RectF(
                textX - 5,
                textY - labelPaint.getTextSize() + 5,
                textX + textWidth + 5,
                textY + 5
        );
        canvas.drawRect(textBg, labelBackgroundPaint);


        canvas.drawText(displayText, textX, textY, labelPaint);
    }


    public final void layoutNetworks() {
        int width = getWidth();
        int graphHeight = 150;
        int paddingTop = 20;
        // The graph strip and top padding are excluded, so a 1000 px tall view leaves 830 px for
        // squares.
        int height = getHeight() - graphHeight - paddingTop;

        // Before the first layout pass the size is zero and nothing can be placed.
        if (width == 0 || height == 0) return;

        // Reserves the right-hand 100 px used by the band column that onTouchEvent also checks.
        width -= 100;
        int padding = 20;

        List<ScanData> toPlace = networks;

        // Squares that already have bounds, such as those carried over from the previous scan, are
        // never moved.
        for (ScanData network : toPlace) {
            if (network.bounds != null) {
                continue;
            }

            // Side is 100 px at 0% and 250 px at 100%; with 830 px and 50% signal, y = 830 - 415 -
            // 125 = 290, so stronger networks sit higher, and only x is randomised.
            float size = 100 + (1.5f * network.signalPercent);
            float y = height - (network.signalPercent * height / 100f) - (size / 2);
            y = Math.max(0, y);

            boolean placed;
            RectF currentBounds = null;

            int attempt = 0;
            do {
                placed = true;
                float x = random.nextFloat() * (width - size);
                currentBounds = new RectF(x, y, x + size, y + size);

                // Only squares that are already placed count for overlap; networks still without
                // bounds are ignored.
                for (ScanData other : toPlace) {
                    if (other.bounds != null && other != network) {
                        if (RectF.intersects(currentBounds, other.bounds)) {
                            placed = false;
                            break;
                        }
                    }
                }

                if (placed && currentBounds.right + padding > width) {
                    placed = false;
                }

                // After 50 tries the last candidate is kept even if it overlaps, so the loop
                // always ends.
                attempt++;
            } while (!placed && attempt < 50);

            network.bounds = currentBounds;
        }
    }

    public final void addSignalSample(float value) {
        history.add(value);
        // Keeps a sliding window of 60 samples by dropping the oldest.
        if (history.size() > 60) {
            history.remove(0);
        }
        invalidate();
    }

    public final void updateNetworks(List<ScanResult> results) {
        // Keyed by BSSID, so if a scan lists the same BSSID twice the later result wins.
        Map<String, ScanData> newData = new HashMap<>();
        Map<String, ScanData> oldData = new HashMap<>();
        for (ScanData n : networks) {
            oldData.put(n.bssid, n);
        }

        for (ScanResult r : results) {
            ScanData newNetwork = new ScanData(r);
            newData.put(newNetwork.bssid, newNetwork);

            // A known network keeps its centre x but gets a size and height from the new signal;
            // at 80% with 830 px, size is 220 and top is 830 - 664 - 110 = 56.
            ScanData old = oldData.get(newNetwork.bssid);
            if (old != null && old.bounds != null) {
                float size = 100 + (1.5f * newNetwork.signalPercent);
                float centerX = old.bounds.centerX();
                int graphHeight = 150;
                int paddingTop = 20;
                int height = getHeight() - graphHeight - paddingTop;
                float newY = height - (height * newNetwork.signalPercent / 100f);
                newY = Math.max(0, newY - size / 2);

                newNetwork.bounds = new RectF(
                        centerX - size / 2,
                        newY,
                        centerX + size / 2,
                        newY + size
                );
            }
        }

        // Both lists get the full scan, so a band filter holds only until the next update.
        networks.clear();
        networks.addAll(newData.values());

        allNetworks.clear();
        allNetworks.addAll(newData.values());

        // Sorting before layout sets both the order in which new squares are placed and the order
        // in which they are drawn.
        Collections.sort(networks, new SignalComparator(1));

        layoutNetworks();

        // A selected network that is missing from this scan keeps its old object; a network that
        // is found adds one history sample per scan.
        if (selectedNetwork != null) {
            ScanData updated = newData.get(selectedNetwork.bssid);
            if (updated != null) {
                selectedNetwork = updated;
                addSignalSample(updated.signalPercent);
            }
        }

        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.addUpdateListener(new FadeInListener(1, this));
        fadeIn.start();

        invalidate();
    }


    // Métodos para a aparencia da tela
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int graphHeight = 150;
        int cardPadding = 20;
        int graphTop = height - graphHeight;

        // The selected network is drawn last so that its square and label lie above any
        // overlapping ones.
        for (ScanData network : networks) {
            if (network != selectedNetwork) {
                drawNetwork(canvas, network, width);
            }
        }

        if (selectedNetwork != null) {
            drawNetwork(canvas, selectedNetwork, width);
        }


        // The graph strip appears only while a network is selected and at least one sample exists.
        if (selectedNetwork != null && !history.isEmpty()) {
            canvas.drawRect(0, graphTop, width, height, bottomBandPaint);

            Paint ssidPaint = new Paint();
            ssidPaint.setColor(Color.WHITE);
            ssidPaint.setTextSize(40);
            ssidPaint.setTextAlign(Paint.Align.RIGHT);
            ssidPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            canvas.drawText(selectedNetwork.ssid, width - 10, graphTop + cardPadding + 20, ssidPaint);

            // Five dashed lines at 0, 37.5, 75, 112.5 and 150 px below graphTop are labelled 100%
            // down to 0%.
            for (int i = 0; i <= 4; i++) {
                float y = graphTop + (i * graphHeight / 4f);
                canvas.drawLine(0, y, width, y, gridPaint);
                canvas.drawText((100 - i * 25) + "%", 10, y - 5, axisLabelPaint);
            }

            graphPath.reset();
            float stepX = width / 59f;
            // Samples map into the strip: 100% reaches graphTop and 0% the bottom edge; at height
            // 2000, 40% gives 2000 - 60 = 1940.
            float startY = height - (history.get(0) * graphHeight / 100f);
            graphPath.moveTo(0, startY);
            for (int i = 1; i < history.size(); i++) {
                float y = height - (history.get(i) * graphHeight / 100f);
                graphPath.lineTo(i * stepX, y);
            }
            canvas.drawPath(graphPath, graphPaint);
        }

        int barHeight = height / 10;

        // Band i covers (9 - i)*10 to +10%, so the top band is 90-100%; the top four are green,
        // the next three yellow and the last three red.
        for (int i = 0; i < 10; i++) {
            if (i < 4) barPaint.setColor(barColors[0]);
            else if (i < 7) barPaint.setColor(barColors[1]);
            else barPaint.setColor(barColors[2]);

            float top = i * barHeight;
            float bottom = top + barHeight;
            float right = width;
            float left = width - 50;
            int currentRange = (9 - i) * 10;
            if (rangeFilter == currentRange) {
                barPaint.setAlpha(255);
            } else {
                barPaint.setAlpha(100);
            }
            canvas.drawRect(left, top, right, bottom, barPaint);
            // textPaint is centre-aligned, so each range label is centred 30 px left of its bar.
            canvas.drawText((currentRange) + "-" + (currentRange + 10) + "%", left - 30, top + (barHeight / 2f) + (textPaint.getTextSize() / 3), textPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only down and up are handled; other actions fall through to the final return.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            int rightControlWidth = 100;
            // In the right-hand 100 px column, the filter changes on down, and up is consumed
            // without changing the selection.
            if (x >= getWidth() - rightControlWidth) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Bands are height/10 pixels tall using integer division; at height 2000, y =
                    // 450 gives index 2, the 70-80% band.
                    int index = (int) (y / (getHeight() / 10));
                    int nivel = (9 - index) * 10;
                    rangeFilter = nivel;
                    ArrayList<ScanData> filtered = new ArrayList<>();
                    float min = nivel;
                    float max = nivel + 10;

                    for (ScanData n : allNetworks) {
                        // The lower bound is inclusive and the upper bound is exclusive, except
                        // that the top band also takes a signal of exactly 100.
                        if (n.signalPercent >= min && (n.signalPercent < max || max == 100 && n.signalPercent == 100)) {
                            filtered.add(n);
                        }
                    }

                    networks.clear();
                    networks.addAll(filtered);

                    // Bounds are cleared so that the filtered set is laid out again from scratch.
                    for (ScanData n : networks) {
                        n.bounds = null;
                    }

                    layoutNetworks();
                    invalidate();
                }

                return true;
            }

            // An up outside the column first clears the selection, the history and any pending
            // runnable, then hit-tests.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ScanData previouslySelected = selectedNetwork;
                selectedNetwork = null;
                history.clear();

                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                    pendingRunnable = null;
                }

                // The first network in list order whose square contains the point becomes
                // selected.
                for (ScanData net : networks) {
                    if (net.bounds != null && net.bounds.contains(x, y)) {
                        selectedNetwork = net;
                        if (listener != null) {
                            ((WifiResultHandler) listener).showNetworkDetails(net);
                        }
                        addSignalSample(net.signalPercent);
                        if (pendingRunnable != null) {
                            handler.removeCallbacks(pendingRunnable);
                        }
                        // The runnable is posted right away and its reference is kept so that the
                        // next tap can cancel it.
                        pendingRunnable = new PostedRunnable(21, this);
                        handler.post(pendingRunnable);
                        invalidate();
                        return true;
                    }
                }

                // A tap on empty space after a selection reports null so the details can be
                // cleared.
                if (previouslySelected != null && listener != null) {
                    ((WifiResultHandler) listener).showNetworkDetails(null);
                }

                invalidate();
            }
        }

        // Returning true keeps the view receiving the rest of each gesture.
        return true;
    }

    /**
     * The listener is used through a cast to WifiResultHandler, so the object set here must be
     * one.
     */
    public void setOnNetworkSelectedListener(OnNetworkSelectedListener listener) {
        this.listener = listener;
    }
}
