package com.example.demotest.util.transition;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The transitions from one photo to the next. Each Effect draws step i of n on a canvas the size
 * of both photos. The name's suffix gives the direction: BT bottom to top, TB top to bottom, LR
 * left to right, RL right to left.
 */
public class TransitionEffects {
    /** Blinds and turning slats per photo. */
    static final int SLATS = 8;

    public enum Effect {
        Jalousie_BT, Jalousie_LR,
        RollInTurn_TB, RollInTurn_BT, RollInTurn_LR, RollInTurn_RL,
        Roll2D_TB, Roll2D_BT, Roll2D_LR, Roll2D_RL,
        Whole3D_TB, Whole3D_BT, Whole3D_LR, Whole3D_RL,
        SepartConbine_TB, SepartConbine_BT, SepartConbine_LR, SepartConbine_RL;

        /** True when the effect moves along the x axis. */
        boolean horizontal() {
            return name().endsWith("LR") || name().endsWith("RL");
        }

        /** +1 for top to bottom and left to right, -1 for the other two directions. */
        int sign() {
            return name().endsWith("TB") || name().endsWith("LR") ? 1 : -1;
        }

        /**
         * Draws step i of steps: 0 shows only the old photo, steps only the new one.
         */
        public void draw(Canvas canvas, Bitmap from, Bitmap to, int step, int steps) {
            float p = Math.max(0f, Math.min(1f, step / (float) steps));
            int w = canvas.getWidth();
            int h = canvas.getHeight();
            switch (name().substring(0, name().indexOf('_'))) {
                case "Jalousie":
                    jalousie(canvas, from, to, p, w, h);
                    break;
                case "RollInTurn":
                    rollInTurn(canvas, from, to, p, w, h);
                    break;
                case "Roll2D":
                    int dx = horizontal() ? Math.round(sign() * p * w) : 0;
                    int dy = horizontal() ? 0 : Math.round(sign() * p * h);
                    drawAt(canvas, from, dx, dy, w, h);
                    drawAt(canvas, to, dx - (horizontal() ? sign() * w : 0), dy - (horizontal() ? 0 : sign() * h), w, h);
                    break;
                case "Whole3D":
                    cube(canvas, from, to, p, w, h);
                    break;
                default:
                    separateCombine(canvas, from, to, p, w, h);
            }
        }

        /** Blinds open across the old photo: BT horizontal slats from their bottom, LR vertical ones from their left. */
        private void jalousie(Canvas canvas, Bitmap from, Bitmap to, float p, int w, int h) {
            drawAt(canvas, from, 0, 0, w, h);
            for (int k = 0; k < SLATS; k++) {
                canvas.save();
                if (horizontal()) {
                    float left = w * k / (float) SLATS;
                    canvas.clipRect(left, 0, left + p * w / SLATS, h);
                } else {
                    float bottom = h * (k + 1) / (float) SLATS;
                    canvas.clipRect(0, bottom - p * h / SLATS, w, bottom);
                }
                drawAt(canvas, to, 0, 0, w, h);
                canvas.restore();
            }
        }

        /** Slats turn half a round one after another in the direction, old face first, then new. */
        private void rollInTurn(Canvas canvas, Bitmap from, Bitmap to, float p, int w, int h) {
            float delay = 0.5f / SLATS;
            for (int k = 0; k < SLATS; k++) {
                int order = sign() > 0 ? k : SLATS - 1 - k;
                float local = Math.max(0f, Math.min(1f, (p - order * delay) / (1f - (SLATS - 1) * delay)));
                float angle = 180f * local;
                RectF slat = horizontal()
                        ? new RectF(w * k / (float) SLATS, 0, w * (k + 1) / (float) SLATS, h)
                        : new RectF(0, h * k / (float) SLATS, w, h * (k + 1) / (float) SLATS);
                Camera camera = new Camera();
                if (horizontal()) {
                    camera.rotateY(angle < 90 ? angle : angle - 180);
                } else {
                    camera.rotateX(angle < 90 ? angle : angle - 180);
                }
                Matrix matrix = new Matrix();
                camera.getMatrix(matrix);
                matrix.preTranslate(-slat.centerX(), -slat.centerY());
                matrix.postTranslate(slat.centerX(), slat.centerY());
                canvas.save();
                canvas.concat(matrix);
                canvas.clipRect(slat);
                drawAt(canvas, angle < 90 ? from : to, 0, 0, w, h);
                canvas.restore();
            }
        }

        /** The two photos are faces of a cube turning in the direction. */
        private void cube(Canvas canvas, Bitmap from, Bitmap to, float p, int w, int h) {
            float size = horizontal() ? w : h;
            face(canvas, from, sign() * 90f * p, sign() * p * size, sign() > 0 ? 0 : size, w, h);
            face(canvas, to, -sign() * 90f * (1 - p), sign() * (p - 1) * size, sign() > 0 ? size : 0, w, h);
        }

        private void face(Canvas canvas, Bitmap bitmap, float angle, float offset, float pivot, int w, int h) {
            Camera camera = new Camera();
            if (horizontal()) {
                camera.rotateY(angle);
            } else {
                camera.rotateX(-angle);
            }
            Matrix matrix = new Matrix();
            camera.getMatrix(matrix);
            float px = horizontal() ? pivot : w / 2f;
            float py = horizontal() ? h / 2f : pivot;
            matrix.preTranslate(-px, -py);
            matrix.postTranslate(px + (horizontal() ? offset : 0), py + (horizontal() ? 0 : offset));
            canvas.save();
            canvas.concat(matrix);
            drawAt(canvas, bitmap, 0, 0, w, h);
            canvas.restore();
        }

        /** The old photo parts in two halves that slide away while the new one's halves come together. */
        private void separateCombine(Canvas canvas, Bitmap from, Bitmap to, float p, int w, int h) {
            for (int half = 0; half < 2; half++) {
                int away = half == 0 ? -1 : 1;
                Rect part = horizontal()
                        ? new Rect(half * w / 2, 0, (half + 1) * w / 2, h)
                        : new Rect(0, half * h / 2, w, (half + 1) * h / 2);
                int oldShift = Math.round(away * sign() * p * (horizontal() ? h : w));
                int newShift = Math.round(-away * sign() * (1 - p) * (horizontal() ? h : w));
                halfAt(canvas, from, part, horizontal() ? 0 : oldShift, horizontal() ? oldShift : 0, w, h);
                halfAt(canvas, to, part, horizontal() ? 0 : newShift, horizontal() ? newShift : 0, w, h);
            }
        }

        private void halfAt(Canvas canvas, Bitmap bitmap, Rect part, int dx, int dy, int w, int h) {
            canvas.save();
            canvas.translate(dx, dy);
            canvas.clipRect(part);
            drawAt(canvas, bitmap, 0, 0, w, h);
            canvas.restore();
        }

        private static void drawAt(Canvas canvas, Bitmap bitmap, int dx, int dy, int w, int h) {
            canvas.drawBitmap(bitmap, null, new Rect(dx, dy, dx + w, dy + h), null);
        }
    }
}
