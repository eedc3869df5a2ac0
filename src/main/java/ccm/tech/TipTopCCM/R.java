package ccm.tech.TipTopCCM;

public final class R {
    private R() {}
}
