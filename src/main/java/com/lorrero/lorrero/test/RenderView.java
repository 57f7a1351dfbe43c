/*
 * Draws animation frames onto a SurfaceView from a dedicated thread, sleeping 16 ms between
 * frames. When the surface is created, it asks subclasses for a renderer list and starts a
 * RenderThread. Each frame locks the canvas, runs every renderer in order (or drawFallback when
 * the list is null) and posts the canvas. The frame loop and surfaceDestroyed share the lock
 * object, so stopping cannot interleave with a frame in progress.
 */
package com.lorrero.lorrero.test;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * SurfaceView that draws its renderers on a background RenderThread.
 * Subclasses supply renderers via createRenderers(), or draw in drawFallback() if none.
 */
public abstract class RenderView extends SurfaceView implements SurfaceHolder.Callback {

    private RenderThread renderThread;
    /**
     * Guards the running flag and the lock, draw and post sequence. surfaceDestroyed takes it too,
     * so once it returns no frame is mid-draw and no new frame will start.
     */
    private final Object lock = new Object();
    /**
     * null selects drawFallback; an empty list is rejected in surfaceCreated.
     */
    private List<Renderer> renderers;

    public interface Renderer{
        /**
         * @param timestamp milliseconds since the render thread started
         */
        void render(Canvas canvas, long timestamp);
    }

    public RenderView(Context context){
        this(context, null);
    }
    public RenderView(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }
    public RenderView(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context, attributeSet, defStyleAttr);
        getHolder().addCallback(this);
    }

    /**
     * Takes the size once and calls renderers in list order, so later renderers draw over earlier
     * ones.
     */
    private void drawRenderers(Canvas canvas, long timestamp){
        if(null != renderers){
            int size = renderers.size();
            for (int i=0; i<size; i++){
                renderers.get(i).render(canvas, timestamp);
            }
        }else{
            drawFallback(canvas, timestamp);
        }
    }

    protected void drawFallback(Canvas canvas, long timestamp){

    }

    /**
     * Returning null selects the drawFallback path; returning an empty list makes surfaceCreated
     * throw IllegalStateException.
     */
    protected List<Renderer> createRenderers(){
        return null;
    }


    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The list is rebuilt each time the surface is created, replacing any earlier one.
        renderers = createRenderers();
        if(null!=renderers && renderers.isEmpty()){
            throw new IllegalStateException();
        }

        // A new thread for each created surface; the previous one was told to stop in
        // surfaceDestroyed.
        renderThread = new RenderThread(surfaceHolder);

        renderThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        synchronized (lock){
            renderThread.setRunning(false);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder,
                               int format,
                               int width,
                               int height) {

    }



    private class RenderThread extends Thread{
        private SurfaceHolder holder;
        private boolean running = true;
        public RenderThread(SurfaceHolder holder){
            super("RenderThread");
            this.holder = holder;
        }

        public void setRunning(boolean running){
            this.running = running;
        }
        @Override
        public void run() {
            // Start time of this thread. Renderers receive elapsed milliseconds from here: a frame
            // drawn 500 ms after the loop began gets timestamp 500.
            long current = System.currentTimeMillis();
            while (true){
                synchronized (lock){
                    if(!running){
                        break;
                    }
                    // lockCanvas can return null when the surface cannot be drawn. That frame is
                    // skipped, and the loop sleeps and tries again.
                    Canvas canvas = holder.lockCanvas();
                    if(null!=canvas){
                        drawRenderers(canvas, System.currentTimeMillis() - current);
                        holder.unlockCanvasAndPost(canvas);
                    }
                }


                try {
                    // The sleep runs outside the lock, so surfaceDestroyed can take it between
                    // frames. 16 ms plus draw time sets the frame interval.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the sleep short. The loop ends only when running is
                    // false.
                    e.printStackTrace();
                }
            }
        }
    }
}
