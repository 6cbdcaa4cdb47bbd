package welraRex;

public class WelraRex {
    public static void main(String[] args) {
    }
            
}
