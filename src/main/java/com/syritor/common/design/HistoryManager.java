package com.syritor.common.design;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Undo and redo stacks of pixel snapshots. Every array is copied on the way in, so later edits to
 * the design never change a kept state.
 */
public class HistoryManager {
    private final Deque<int[]> undoStack = new ArrayDeque<>();
    private final Deque<int[]> redoStack = new ArrayDeque<>();

    /**
     * Keeps a copy of the pixels as the newest undo state. A new edit starts a new branch, so
     * whatever could be redone is forgotten.
     */
    public void pushState(int[] pixels) {
        undoStack.push(pixels.clone());
        redoStack.clear();
    }

    /**
     * Returns the newest kept state, or null when there is none. The current pixels are kept for
     * redo first.
     */
    public int[] undo(int[] currentPixels) {
        if (undoStack.isEmpty()) {
            return null;
        }
        redoStack.push(currentPixels.clone());
        return undoStack.pop();
    }

    /**
     * The mirror of undo: returns the newest redo state, or null when there is none, and keeps
     * the current pixels for undo.
     */
    public int[] redo(int[] currentPixels) {
        if (redoStack.isEmpty()) {
            return null;
        }
        undoStack.push(currentPixels.clone());
        return redoStack.pop();
    }
}
