# Writes values/public.xml from R.java, so that aapt2 gives each resource the number that R.java gives it.
BEGIN { print "<resources>" }
/public static final class/ { type = $5 }
/public static final int/ {
    sub(/;/, "", $7)
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, $7
}
END { print "</resources>" }
