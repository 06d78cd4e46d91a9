/*
 * Declares the creation of a participation for one drawing and one ticket.
 */
package de.ralbeto.lottokitng.generated;

public interface ParticipationFactory {
    Participation createParticipation(Drawing drawing, Ticket ticket);
}
