package DataInfo;

// Values that the Java side gets and sets for the game (see JniJavaHelper's header).
public class Singleton {

    // Chips in each package, one entry for each SKU in ButtonClickerObserver.AmazonSKU.
    static final int[] CHECKOUT_CHIPS = {20000, 110000, 240000, 650000, 1400000};

    int m_nSelectNoOfCheckOut = 0;
    int m_nSelectCountOfCheckOut = 0;

    // Records the chosen package (1-based) and its chip count, and returns the count.
    public int GetCheckOutCount(int nNo) {
        m_nSelectNoOfCheckOut = nNo;
        // nNo must be 1 to 5, and 2 gives 110000. Outside that range this throws, after
        // m_nSelectNoOfCheckOut has already changed.
        m_nSelectCountOfCheckOut = CHECKOUT_CHIPS[nNo - 1];
        return m_nSelectCountOfCheckOut;
    }

    public int GetSelectNoOfCheckOut() {
        return m_nSelectNoOfCheckOut;
    }

    public int GetSelectCountOfCheckOut() {
        return m_nSelectCountOfCheckOut;
    }
}
