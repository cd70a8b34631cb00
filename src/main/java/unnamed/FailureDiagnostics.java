/*
 * Holds stand-alone helpers that share no state. Static print methods each write one decoded
 * string to standard output, instance methods return a new Date of the current time, fail methods
 * throw, checkClock methods compare clock readings, and counting loops do nothing. No method here
 * calls another method of the class, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class FailureDiagnostics {
    /**
     * Each print method ignores args, which may therefore be null, and only prints its one decoded
     * message.
     */
    public static void printHello(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printHi(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printPioneer(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printElder(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printThunder(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printHorse(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printQuestion(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printStatus(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    public static void printOx(String[] args){
        System.out.println(StringDecoder.decode(""));
    }
    /**
     * Returns a new Date holding the wall-clock time at the moment of the call; nowDate,
     * dateLater, freshDate, dateFallback, dateSnapshot and dateMarker behave the same way.
     */
    public Date currentDate() { 
        return new Date();
    }
    /**
     * Always ends by throwing a RuntimeException whose cause is a checked Exception built from the
     * decoded message. Converting checked into unchecked means callers need no throws clause, and
     * every fail method below follows the same pattern.
     */
    public void failFast() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            // Wrapping keeps the original exception as the cause, so its message stays reachable
            // through getCause().
            throw new RuntimeException(e);
        }
    }
    /**
     * Takes a start time, then reads the clock again for each comparison, so the two tests see
     * different readings. For example, with start 1000 and a first re-read of 1000, the first test
     * fails; a second re-read of 1000 prints the middle message, while a second re-read of 1001
     * prints the last. The other checkClock methods repeat this logic.
     */
    public void checkClockA() {
        long start = System.currentTimeMillis();
        // Can only be true if the system clock is set back between the reads, since
        // currentTimeMillis is wall time and not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    /**
     * Identical to checkClockA, including the separate clock reads for each test.
     */
    public void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public Date nowDate() { 
        return new Date();
    }
    public void failSilently() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public Date dateLater() {
        return new Date();
    }
    public void failRetry() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void checkClockD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public Date freshDate() {
        return new Date();
    }
    public void failJump() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Same as failFast: always throws a RuntimeException wrapping a new checked Exception.
     */
    public void failOnce() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public Date dateFallback() {
        return new Date();
    }
    /**
     * Same three-way clock comparison as checkClockA.
     */
    public void checkClockE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void checkClockF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void failNetwork() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void checkClockG() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void failNow() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public Date dateSnapshot() {
        return new Date();
    }
    public Date dateMarker() {
        return new Date();
    }
    public void failSoon() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void failLater() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void checkClockH() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        }else{
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void failTwice() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void failSun() {
        try{
            throw new Exception(StringDecoder.decode(""));
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs ten empty iterations and returns without reading or changing any state; idleWait,
     * pauseLong, delayTen and pauseShort are the same.
     */
    public void pauseBriefly(){
        for(int i=0;i<10;++i){

        }
    }
    public void idleWait(){
        for(int i=0;i<10;++i){

        }
    }
    public void pauseLong(){
        for(int i=0;i<10;++i){

        }
    }
    public void delayTen(){
        for(int i=0;i<10;++i){

        }
    }
    public void pauseShort(){
        for(int i=0;i<10;++i){

        }
    }
}
