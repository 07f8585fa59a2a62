package app.hilt;

/**
 * Declares no members; it only joins the two listed interfaces.
 */
public abstract class ViewWithFragmentComponentBase implements nc.d_2.a_2, qc.a_2 {}
