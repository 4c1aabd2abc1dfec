// Looks up one resource id by type and name in both tables and prints it.
// After `mvn -B package`: java -cp target/classes examples/ResourceId.java layout webview
public class ResourceId {

	public static void main(String[] args) throws Exception {
		for (String table : new String[] {"com.welberix.quik.R", "com.welberix.quik.resources.R"}) {
			int id = Class.forName(table + "$" + args[0]).getField(args[1]).getInt(null);
			System.out.printf("%s.%s.%s = 0x%08x%n", table, args[0], args[1], id);
		}
	}
}
