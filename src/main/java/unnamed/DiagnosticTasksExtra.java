package unnamed;

import java.util.Date;

public class DiagnosticTasksExtra {
    public static void printFirst(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSecond(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThird(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFourth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFifth(String[] argv) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date newDateEighth() {
        return new Date();
    }

    public void raiseTwelfth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void check_clock_0() {
        long time_tab0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_tab0) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time_tab0) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseThirteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void check_clock_1() {
        long time_tab1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_tab1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time_tab1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseFourteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFifteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void check_clock_2() {
        long time_tab2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_tab2) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time_tab2) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date newDateNinth() {
        return new Date();
    }

    public void raiseSixteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseSeventeenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateTenth() {
        return new Date();
    }

    public void check_clock_3() {
        long time_tab3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_tab3) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time_tab3) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseEighteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseNineteenth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateEleventh() {
        return new Date();
    }

    public void raiseTwentieth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseTwentyFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateTwelfth() {
        return new Date();
    }

    public void check_clock_4() {
        long time_tab4 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_tab4) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time_tab4) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void check_clock_5() {
        long time_tab5 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time_tab5) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time_tab5) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseTwentySecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDateThirteenth() {
        return new Date();
    }

    public void raiseTwentyThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin_first() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_second() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_third() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_fourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_fifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_sixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_seventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_eighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_ninth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_tenth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin_eleventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
