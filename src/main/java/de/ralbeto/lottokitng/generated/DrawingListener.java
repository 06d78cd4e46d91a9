package de.ralbeto.lottokitng.generated;

import java.util.ArrayList;

/**
 * Has no CppProxy, so implementations are written in Java and receive the updated drawings.
 */
public interface DrawingListener {
    public void onDrawingsUpdated(ArrayList<Drawing> drawings);
}
