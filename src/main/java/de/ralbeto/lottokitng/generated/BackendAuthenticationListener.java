package de.ralbeto.lottokitng.generated;

/** Has no CppProxy, so implementations are written in Java. */
public interface BackendAuthenticationListener {
}
